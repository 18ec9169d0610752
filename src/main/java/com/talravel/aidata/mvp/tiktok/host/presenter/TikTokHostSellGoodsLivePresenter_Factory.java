/*
 * Produces TikTokHostSellGoodsLivePresenter objects on request. The single field is the
 * RetrofitHelper provider, and the only data flow is: provider, then helper, then a presenter
 * constructed from that helper. The static create and newTikTokHostSellGoodsLivePresenter methods
 * give callers a way in with either a provider or a finished helper.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokHostSellGoodsLivePresenter_Factory implements
    Factory<TikTokHostSellGoodsLivePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TikTokHostSellGoodsLivePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TikTokHostSellGoodsLivePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Static, so code holding only a provider can build a presenter without first creating a
   * factory; get() relies on it for the same result.
   */
  public static TikTokHostSellGoodsLivePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokHostSellGoodsLivePresenter(mRetrofitProvider.get());
  }

  public static TikTokHostSellGoodsLivePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokHostSellGoodsLivePresenter_Factory(mRetrofitProvider);
  }

  public static TikTokHostSellGoodsLivePresenter newTikTokHostSellGoodsLivePresenter(
      RetrofitHelper mRetrofit) {
    return new TikTokHostSellGoodsLivePresenter(mRetrofit);
  }
}
