/*
 * Supplies TikTokHostLivePresenter instances to Dagger, each built around a RetrofitHelper taken
 * from the provider held by the factory. get() forwards to the static provideInstance, create
 * wraps a provider in a new factory, and newTikTokHostLivePresenter builds from a ready helper
 * without any provider.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokHostLivePresenter_Factory implements Factory<TikTokHostLivePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TikTokHostLivePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TikTokHostLivePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TikTokHostLivePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Nothing is cached here, so two get() calls always give two distinct presenters.
    return new TikTokHostLivePresenter(mRetrofitProvider.get());
  }

  public static TikTokHostLivePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokHostLivePresenter_Factory(mRetrofitProvider);
  }

  public static TikTokHostLivePresenter newTikTokHostLivePresenter(RetrofitHelper mRetrofit) {
    return new TikTokHostLivePresenter(mRetrofit);
  }
}
