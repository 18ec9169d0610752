/*
 * Supplies each TikTokHostSellGoodsShopFragment it is given with a
 * TikTokHostSellGoodsShopPresenter through Dagger's MembersInjector contract.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostSellGoodsShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokHostSellGoodsShopFragment_MembersInjector implements MembersInjector<TikTokHostSellGoodsShopFragment> {
  /**
   * This provider is never null-checked. A null value surfaces as a NullPointerException only when
   * injectMembers calls get().
   */
  private final Provider<TikTokHostSellGoodsShopPresenter> mPresenterProvider;

  public TikTokHostSellGoodsShopFragment_MembersInjector(
      Provider<TikTokHostSellGoodsShopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TikTokHostSellGoodsShopFragment> create(
      Provider<TikTokHostSellGoodsShopPresenter> mPresenterProvider) {
    return new TikTokHostSellGoodsShopFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokHostSellGoodsShopFragment instance) {
    // The presenter is fetched fresh from the provider on every call and stored by the base
    // fragment injector, not by a member of this class.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
