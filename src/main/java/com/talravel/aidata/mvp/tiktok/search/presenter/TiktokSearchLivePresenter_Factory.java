/*
 * Supplies TiktokSearchLivePresenter objects to the injection container: create keeps a
 * RetrofitHelper provider, and each get call constructs a presenter from the helper that provider
 * yields then.
 */
package com.talravel.aidata.mvp.tiktok.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiktokSearchLivePresenter_Factory implements Factory<TiktokSearchLivePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TiktokSearchLivePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TiktokSearchLivePresenter get() {
    // No caching here; each call constructs a fresh presenter through provideInstance.
    return provideInstance(mRetrofitProvider);
  }

  public static TiktokSearchLivePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokSearchLivePresenter(mRetrofitProvider.get());
  }

  public static TiktokSearchLivePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokSearchLivePresenter_Factory(mRetrofitProvider);
  }

  public static TiktokSearchLivePresenter newTiktokSearchLivePresenter(RetrofitHelper mRetrofit) {
    // Constructs from a helper the caller already has, without any provider.
    return new TiktokSearchLivePresenter(mRetrofit);
  }
}
