/*
 * Builds TikTokBringGoodsPresenter objects for Dagger, resolving the RetrofitHelper each one needs
 * from a provider held by this factory.
 */
package com.talravel.aidata.mvp.tiktok.live.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokBringGoodsPresenter_Factory implements Factory<TikTokBringGoodsPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TikTokBringGoodsPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TikTokBringGoodsPresenter get() {
    // Every call resolves a RetrofitHelper and constructs a new presenter. The factory keeps no
    // instance, so any reuse must come from whoever calls get().
    return provideInstance(mRetrofitProvider);
  }

  public static TikTokBringGoodsPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokBringGoodsPresenter(mRetrofitProvider.get());
  }

  public static TikTokBringGoodsPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokBringGoodsPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Offers the same construction for callers that already hold a RetrofitHelper, bypassing the
   * provider.
   */
  public static TikTokBringGoodsPresenter newTikTokBringGoodsPresenter(
      RetrofitHelper mRetrofit) {
    return new TikTokBringGoodsPresenter(mRetrofit);
  }
}
