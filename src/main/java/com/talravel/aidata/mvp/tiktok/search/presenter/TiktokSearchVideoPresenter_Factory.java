/*
 * Supplies TiktokSearchVideoPresenter objects to the injection container: create stores a
 * RetrofitHelper provider, and each get call constructs a presenter from the helper that provider
 * returns at that moment.
 */
package com.talravel.aidata.mvp.tiktok.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiktokSearchVideoPresenter_Factory implements Factory<TiktokSearchVideoPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TiktokSearchVideoPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TiktokSearchVideoPresenter get() {
    // Delegates to provideInstance, so every call gives a new presenter rather than a shared one.
    return provideInstance(mRetrofitProvider);
  }

  public static TiktokSearchVideoPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokSearchVideoPresenter(mRetrofitProvider.get());
  }

  public static TiktokSearchVideoPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokSearchVideoPresenter_Factory(mRetrofitProvider);
  }

  public static TiktokSearchVideoPresenter newTiktokSearchVideoPresenter(RetrofitHelper mRetrofit) {
    // Skips the provider for callers already holding a helper.
    return new TiktokSearchVideoPresenter(mRetrofit);
  }
}
