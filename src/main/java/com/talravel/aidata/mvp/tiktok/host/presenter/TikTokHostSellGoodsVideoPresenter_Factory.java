/*
 * Constructs TikTokHostSellGoodsVideoPresenter objects from a RetrofitHelper provider kept in a
 * final field. Calling get() routes through the static provideInstance, which pulls one helper and
 * passes it to the presenter's constructor. newTikTokHostSellGoodsVideoPresenter offers the same
 * constructor call for a helper supplied by the caller.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokHostSellGoodsVideoPresenter_Factory implements
    Factory<TikTokHostSellGoodsVideoPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TikTokHostSellGoodsVideoPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TikTokHostSellGoodsVideoPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TikTokHostSellGoodsVideoPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // A new presenter is made on each call; whether its helper is shared with earlier presenters
    // depends only on what the provider returns.
    return new TikTokHostSellGoodsVideoPresenter(mRetrofitProvider.get());
  }

  public static TikTokHostSellGoodsVideoPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokHostSellGoodsVideoPresenter_Factory(mRetrofitProvider);
  }

  public static TikTokHostSellGoodsVideoPresenter newTikTokHostSellGoodsVideoPresenter(
      RetrofitHelper mRetrofit) {
    return new TikTokHostSellGoodsVideoPresenter(mRetrofit);
  }
}
