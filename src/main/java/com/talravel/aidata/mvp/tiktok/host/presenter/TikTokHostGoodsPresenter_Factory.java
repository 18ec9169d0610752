/*
 * Builds TikTokHostGoodsPresenter objects for Dagger from a stored RetrofitHelper provider. The
 * instance method get() and the static provideInstance follow one path: read the provider once,
 * then construct a new presenter around that helper. newTikTokHostGoodsPresenter is for callers
 * that already hold a helper and skips the provider.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokHostGoodsPresenter_Factory implements Factory<TikTokHostGoodsPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TikTokHostGoodsPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TikTokHostGoodsPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TikTokHostGoodsPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is fetched again on every call, so presenters share one helper only if the
    // provider keeps returning the same object.
    return new TikTokHostGoodsPresenter(mRetrofitProvider.get());
  }

  public static TikTokHostGoodsPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokHostGoodsPresenter_Factory(mRetrofitProvider);
  }

  public static TikTokHostGoodsPresenter newTikTokHostGoodsPresenter(RetrofitHelper mRetrofit) {
    return new TikTokHostGoodsPresenter(mRetrofit);
  }
}
