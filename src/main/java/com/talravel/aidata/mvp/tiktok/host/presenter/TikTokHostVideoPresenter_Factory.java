/*
 * Makes TikTokHostVideoPresenter instances for Dagger. The factory keeps a RetrofitHelper
 * provider, and get() sends it to provideInstance, which takes one helper from it and builds a new
 * presenter. create and newTikTokHostVideoPresenter are static ways in, taking a provider or a
 * helper respectively.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokHostVideoPresenter_Factory implements Factory<TikTokHostVideoPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TikTokHostVideoPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TikTokHostVideoPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TikTokHostVideoPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // No state is kept between calls, so the factory returns a different presenter every time it
    // is asked.
    return new TikTokHostVideoPresenter(mRetrofitProvider.get());
  }

  public static TikTokHostVideoPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokHostVideoPresenter_Factory(mRetrofitProvider);
  }

  public static TikTokHostVideoPresenter newTikTokHostVideoPresenter(RetrofitHelper mRetrofit) {
    return new TikTokHostVideoPresenter(mRetrofit);
  }
}
