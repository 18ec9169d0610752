/*
 * Injects a TiktokSearchHostPresenter into a TiktokSearchHostFragment by pulling one value from
 * the held provider inside injectMembers and passing it to the base fragment injector.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchHostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokSearchHostFragment_MembersInjector implements MembersInjector<TiktokSearchHostFragment> {
  private final Provider<TiktokSearchHostPresenter> mPresenterProvider;

  public TiktokSearchHostFragment_MembersInjector(
      Provider<TiktokSearchHostPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokSearchHostFragment> create(
      Provider<TiktokSearchHostPresenter> mPresenterProvider) {
    return new TiktokSearchHostFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokSearchHostFragment instance) {
    // No presenter is requested when the injector is built; get() is called on every injection,
    // whatever scope the provider applies.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
