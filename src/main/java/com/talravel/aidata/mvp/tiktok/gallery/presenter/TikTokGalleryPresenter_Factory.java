/*
 * Dagger factory for the gallery presenter: get() reads a RetrofitHelper from the stored provider
 * and passes it to the presenter's constructor, so each get() call constructs a new presenter; the
 * static helpers expose the same construction with or without a provider.
 */
package com.talravel.aidata.mvp.tiktok.gallery.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokGalleryPresenter_Factory implements Factory<TikTokGalleryPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TikTokGalleryPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TikTokGalleryPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TikTokGalleryPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokGalleryPresenter(mRetrofitProvider.get());
  }

  public static TikTokGalleryPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokGalleryPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold a RetrofitHelper.
   */
  public static TikTokGalleryPresenter newTikTokGalleryPresenter(RetrofitHelper mRetrofit) {
    return new TikTokGalleryPresenter(mRetrofit);
  }
}
