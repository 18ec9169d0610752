/*
 * Wires a TiktokSearchLivePresenter into a TiktokSearchLiveFragment; create is a static shortcut
 * for the constructor, and both only keep the provider for later.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchLivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokSearchLiveFragment_MembersInjector implements MembersInjector<TiktokSearchLiveFragment> {
  private final Provider<TiktokSearchLivePresenter> mPresenterProvider;

  public TiktokSearchLiveFragment_MembersInjector(
      Provider<TiktokSearchLivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokSearchLiveFragment> create(
      Provider<TiktokSearchLivePresenter> mPresenterProvider) {
    return new TiktokSearchLiveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokSearchLiveFragment instance) {
    // The presenter is read from the provider first and then stored through the base fragment
    // injector, so a provider that throws leaves the fragment unchanged by this call.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
