/*
 * Supplies a TiktokHostLibFragment with a TiktokSearchHostPresenter, a presenter from the tiktok
 * search package rather than the lib package, under Dagger. injectMembers fetches one presenter
 * from the stored provider and hands it, with the fragment, to the base fragment injector.
 */
package com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.host;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchHostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokHostLibFragment_MembersInjector implements MembersInjector<TiktokHostLibFragment> {
  private final Provider<TiktokSearchHostPresenter> mPresenterProvider;

  public TiktokHostLibFragment_MembersInjector(
      Provider<TiktokSearchHostPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokHostLibFragment> create(
      Provider<TiktokSearchHostPresenter> mPresenterProvider) {
    return new TiktokHostLibFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokHostLibFragment instance) {
    // Runs once per fragment passed in, so injecting the same fragment twice fetches a second
    // presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
