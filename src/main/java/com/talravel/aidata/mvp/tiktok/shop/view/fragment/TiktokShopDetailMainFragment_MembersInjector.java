/*
 * Gives a TiktokShopDetailMainFragment its ShopDetailMainPresenter. create wraps the presenter
 * provider, and injectMembers takes a presenter from it and routes it through the base-fragment
 * injector, which fills the presenter member the fragment inherits.
 */
package com.talravel.aidata.mvp.tiktok.shop.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.shop.persenter.ShopDetailMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokShopDetailMainFragment_MembersInjector implements MembersInjector<TiktokShopDetailMainFragment> {
  private final Provider<ShopDetailMainPresenter> mPresenterProvider;

  public TiktokShopDetailMainFragment_MembersInjector(
      Provider<ShopDetailMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokShopDetailMainFragment> create(
      Provider<ShopDetailMainPresenter> mPresenterProvider) {
    return new TiktokShopDetailMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokShopDetailMainFragment instance) {
    // Injecting the same fragment again makes a second request to the provider and replaces the
    // presenter set by the first.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
