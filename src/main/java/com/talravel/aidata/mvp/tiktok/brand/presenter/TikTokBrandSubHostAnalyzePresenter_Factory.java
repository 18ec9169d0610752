/*
 * Builds TikTokBrandSubHostAnalyzePresenter objects for Dagger. The RetrofitHelper provider given
 * at construction is kept for the factory's lifetime. get() hands it to provideInstance, which
 * asks for one helper and builds a new presenter each time. newTikTokBrandSubHostAnalyzePresenter
 * is the path without a provider, for a caller that already has a helper.
 */
package com.talravel.aidata.mvp.tiktok.brand.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokBrandSubHostAnalyzePresenter_Factory implements Factory<TikTokBrandSubHostAnalyzePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TikTokBrandSubHostAnalyzePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TikTokBrandSubHostAnalyzePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TikTokBrandSubHostAnalyzePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // This factory never caches a presenter, so repeated calls give distinct objects.
    return new TikTokBrandSubHostAnalyzePresenter(mRetrofitProvider.get());
  }

  public static TikTokBrandSubHostAnalyzePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokBrandSubHostAnalyzePresenter_Factory(mRetrofitProvider);
  }

  public static TikTokBrandSubHostAnalyzePresenter newTikTokBrandSubHostAnalyzePresenter(
      RetrofitHelper retrofit) {
    return new TikTokBrandSubHostAnalyzePresenter(retrofit);
  }
}
