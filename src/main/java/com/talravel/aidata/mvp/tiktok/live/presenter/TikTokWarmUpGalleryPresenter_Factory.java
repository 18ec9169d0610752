/*
 * Builds TikTokWarmUpGalleryPresenter objects for Dagger, taking the RetrofitHelper dependency
 * from a provider stored by the factory.
 */
package com.talravel.aidata.mvp.tiktok.live.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokWarmUpGalleryPresenter_Factory implements Factory<TikTokWarmUpGalleryPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TikTokWarmUpGalleryPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TikTokWarmUpGalleryPresenter get() {
    // A RetrofitHelper is resolved and a new presenter built on each call. Nothing is cached, so
    // two calls return two distinct presenters.
    return provideInstance(mRetrofitProvider);
  }

  /**
   * The static form lets callers that hold only a provider build a presenter without creating a
   * factory object.
   */
  public static TikTokWarmUpGalleryPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokWarmUpGalleryPresenter(mRetrofitProvider.get());
  }

  public static TikTokWarmUpGalleryPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokWarmUpGalleryPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Use this when the RetrofitHelper is already available. No provider lookup takes place.
   */
  public static TikTokWarmUpGalleryPresenter newTikTokWarmUpGalleryPresenter(
      RetrofitHelper mRetrofit) {
    return new TikTokWarmUpGalleryPresenter(mRetrofit);
  }
}
