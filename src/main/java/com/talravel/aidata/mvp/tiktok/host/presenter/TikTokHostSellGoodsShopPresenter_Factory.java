/*
 * Hands out TikTokHostSellGoodsShopPresenter objects, each holding whatever RetrofitHelper the
 * stored provider returns at build time. get() and provideInstance share one construction step,
 * create turns a provider into a factory, and newTikTokHostSellGoodsShopPresenter accepts a helper
 * directly and bypasses the provider.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokHostSellGoodsShopPresenter_Factory implements
    Factory<TikTokHostSellGoodsShopPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TikTokHostSellGoodsShopPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TikTokHostSellGoodsShopPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TikTokHostSellGoodsShopPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The provider is read here rather than in the constructor, so the helper is resolved lazily,
    // once per presenter built.
    return new TikTokHostSellGoodsShopPresenter(mRetrofitProvider.get());
  }

  public static TikTokHostSellGoodsShopPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokHostSellGoodsShopPresenter_Factory(mRetrofitProvider);
  }

  public static TikTokHostSellGoodsShopPresenter newTikTokHostSellGoodsShopPresenter(
      RetrofitHelper mRetrofit) {
    return new TikTokHostSellGoodsShopPresenter(mRetrofit);
  }
}
