/*
 * Supplies each TikTokHostLiveFragment it is given with a TikTokHostLivePresenter through Dagger's
 * MembersInjector contract.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostLivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokHostLiveFragment_MembersInjector implements MembersInjector<TikTokHostLiveFragment> {
  private final Provider<TikTokHostLivePresenter> mPresenterProvider;

  public TikTokHostLiveFragment_MembersInjector(
      Provider<TikTokHostLivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TikTokHostLiveFragment> create(
      Provider<TikTokHostLivePresenter> mPresenterProvider) {
    return new TikTokHostLiveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokHostLiveFragment instance) {
    // Injecting the same fragment again calls the provider again. Whether it then receives the
    // same presenter or a new one depends on the provider's binding, because nothing is cached
    // here.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
