/*
 * Creates TikTokHostSellGoodsPresenter instances for the Dagger graph. Each get() passes the saved
 * RetrofitHelper provider to provideInstance, which asks the provider for a helper and wraps it in
 * a new presenter. newTikTokHostSellGoodsPresenter does the same construction for a helper that is
 * already in hand.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokHostSellGoodsPresenter_Factory implements Factory<TikTokHostSellGoodsPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TikTokHostSellGoodsPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TikTokHostSellGoodsPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Every call both queries the provider and allocates a presenter, even when the same provider
   * object is passed repeatedly.
   */
  public static TikTokHostSellGoodsPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokHostSellGoodsPresenter(mRetrofitProvider.get());
  }

  public static TikTokHostSellGoodsPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokHostSellGoodsPresenter_Factory(mRetrofitProvider);
  }

  public static TikTokHostSellGoodsPresenter newTikTokHostSellGoodsPresenter(RetrofitHelper mRetrofit) {
    return new TikTokHostSellGoodsPresenter(mRetrofit);
  }
}
