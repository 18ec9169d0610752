/*
 * Creates TikTokBrandSubGalleryAnalyzePresenter objects for Dagger. The factory holds a
 * RetrofitHelper provider, and get() hands off to the static provideInstance. That method pulls
 * one helper and builds a new presenter, so no instance is reused across calls. create wraps a
 * provider in a factory, and newTikTokBrandSubGalleryAnalyzePresenter skips the provider and takes
 * a helper directly.
 */
package com.talravel.aidata.mvp.tiktok.brand.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokBrandSubGalleryAnalyzePresenter_Factory implements Factory<TikTokBrandSubGalleryAnalyzePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TikTokBrandSubGalleryAnalyzePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TikTokBrandSubGalleryAnalyzePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TikTokBrandSubGalleryAnalyzePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper lookup and the construction happen together on each call.
    return new TikTokBrandSubGalleryAnalyzePresenter(mRetrofitProvider.get());
  }

  public static TikTokBrandSubGalleryAnalyzePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokBrandSubGalleryAnalyzePresenter_Factory(mRetrofitProvider);
  }

  public static TikTokBrandSubGalleryAnalyzePresenter newTikTokBrandSubGalleryAnalyzePresenter(
      RetrofitHelper retrofit) {
    return new TikTokBrandSubGalleryAnalyzePresenter(retrofit);
  }
}
