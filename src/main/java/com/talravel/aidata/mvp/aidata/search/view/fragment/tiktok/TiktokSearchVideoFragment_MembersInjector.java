/*
 * Injects a TiktokSearchVideoFragment with its TiktokSearchVideoPresenter along the same path as
 * the other tiktok search fragments: a stored provider, one get() per injectMembers call, and
 * assignment through the base fragment injector.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokSearchVideoFragment_MembersInjector implements MembersInjector<TiktokSearchVideoFragment> {
  private final Provider<TiktokSearchVideoPresenter> mPresenterProvider;

  public TiktokSearchVideoFragment_MembersInjector(
      Provider<TiktokSearchVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokSearchVideoFragment> create(
      Provider<TiktokSearchVideoPresenter> mPresenterProvider) {
    return new TiktokSearchVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokSearchVideoFragment instance) {
    // The fragment is passed along with the presenter, and this class keeps no reference to either
    // once the call returns.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
