/*
 * Injects a ShopDetailRecommendShopFragment with a DetailMainPresenter, the same presenter type
 * DetailMainFragment receives, not one named after this fragment. The presenter is fetched from
 * the provider only in injectMembers and assigned through
 * BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.shop.presenter.DetailMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopDetailRecommendShopFragment_MembersInjector implements MembersInjector<ShopDetailRecommendShopFragment> {
  private final Provider<DetailMainPresenter> mPresenterProvider;

  public ShopDetailRecommendShopFragment_MembersInjector(
      Provider<DetailMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopDetailRecommendShopFragment> create(
      Provider<DetailMainPresenter> mPresenterProvider) {
    return new ShopDetailRecommendShopFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopDetailRecommendShopFragment instance) {
    // Each injection queries the provider again, so a repeated call replaces the fragment's
    // presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
