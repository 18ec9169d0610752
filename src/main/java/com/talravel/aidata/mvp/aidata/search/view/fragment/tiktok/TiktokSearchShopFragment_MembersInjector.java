/*
 * Supplies a TiktokSearchShopFragment with a TiktokSearchShopPresenter: the provider passed to
 * create or the constructor is held in a final field, and injectMembers draws from it.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokSearchShopFragment_MembersInjector implements MembersInjector<TiktokSearchShopFragment> {
  private final Provider<TiktokSearchShopPresenter> mPresenterProvider;

  public TiktokSearchShopFragment_MembersInjector(
      Provider<TiktokSearchShopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokSearchShopFragment> create(
      Provider<TiktokSearchShopPresenter> mPresenterProvider) {
    return new TiktokSearchShopFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokSearchShopFragment instance) {
    // There is one get() per call, so running injectMembers again sets the presenter to whatever
    // the provider returns next.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
