/*
 * Injects a TiktokShopDetailHostSubFragment with a ShopDetailHostSubPresenter. create stores the
 * presenter provider, and injectMembers takes a presenter from it and delegates to the
 * base-fragment injector, so the presenter lands in the member that all base-fragment subclasses
 * share.
 */
package com.talravel.aidata.mvp.tiktok.shop.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.shop.persenter.ShopDetailHostSubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokShopDetailHostSubFragment_MembersInjector implements MembersInjector<TiktokShopDetailHostSubFragment> {
  private final Provider<ShopDetailHostSubPresenter> mPresenterProvider;

  public TiktokShopDetailHostSubFragment_MembersInjector(
      Provider<ShopDetailHostSubPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokShopDetailHostSubFragment> create(
      Provider<ShopDetailHostSubPresenter> mPresenterProvider) {
    return new TiktokShopDetailHostSubFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokShopDetailHostSubFragment instance) {
    // The presenter is fetched at injection time, so the provider must be able to produce one by
    // the time the fragment is injected.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
