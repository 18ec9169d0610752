/*
 * Supplies TikTokBrandSubLiveAnalyzePresenter instances to Dagger. create or the constructor
 * stores a RetrofitHelper provider. get() passes it to provideInstance, which pulls a helper and
 * returns a new presenter, so two get() calls give two presenters.
 * newTikTokBrandSubLiveAnalyzePresenter builds one from a helper passed in directly.
 */
package com.talravel.aidata.mvp.tiktok.brand.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokBrandSubLiveAnalyzePresenter_Factory implements Factory<TikTokBrandSubLiveAnalyzePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TikTokBrandSubLiveAnalyzePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TikTokBrandSubLiveAnalyzePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TikTokBrandSubLiveAnalyzePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Whether the helper itself is shared depends on how the provider is bound, not on this code.
    return new TikTokBrandSubLiveAnalyzePresenter(mRetrofitProvider.get());
  }

  public static TikTokBrandSubLiveAnalyzePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokBrandSubLiveAnalyzePresenter_Factory(mRetrofitProvider);
  }

  public static TikTokBrandSubLiveAnalyzePresenter newTikTokBrandSubLiveAnalyzePresenter(
      RetrofitHelper retrofit) {
    return new TikTokBrandSubLiveAnalyzePresenter(retrofit);
  }
}
