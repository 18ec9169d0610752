/*
 * Sets the presenter of a TikTokVideoListFragment to a ProxyTikTokVideoBeanPresenter for Dagger.
 * The provider given at construction or through create is the only state and is read once per
 * injectMembers call.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyTikTokVideoBeanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokVideoListFragment_MembersInjector implements MembersInjector<TikTokVideoListFragment> {
  private final Provider<ProxyTikTokVideoBeanPresenter> mPresenterProvider;

  public TikTokVideoListFragment_MembersInjector(
      Provider<ProxyTikTokVideoBeanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TikTokVideoListFragment> create(
      Provider<ProxyTikTokVideoBeanPresenter> mPresenterProvider) {
    return new TikTokVideoListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokVideoListFragment instance) {
    // The write is delegated to the base type's static helper, which owns the presenter field, and
    // no other fragment field is touched.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
