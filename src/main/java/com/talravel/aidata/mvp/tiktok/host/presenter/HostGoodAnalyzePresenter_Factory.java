/*
 * Builds HostGoodAnalyzePresenter instances for Dagger. A RetrofitHelper provider is captured in
 * the constructor or create. get then resolves a helper through provideInstance and wraps it in a
 * new presenter each time. The direct newHostGoodAnalyzePresenter path needs no provider.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostGoodAnalyzePresenter_Factory implements Factory<HostGoodAnalyzePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HostGoodAnalyzePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HostGoodAnalyzePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HostGoodAnalyzePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Each invocation allocates a new presenter, so callers needing a shared one must arrange
    // scoping outside this factory.
    return new HostGoodAnalyzePresenter(mRetrofitProvider.get());
  }

  public static HostGoodAnalyzePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HostGoodAnalyzePresenter_Factory(mRetrofitProvider);
  }

  public static HostGoodAnalyzePresenter newHostGoodAnalyzePresenter(RetrofitHelper mRetrofit) {
    return new HostGoodAnalyzePresenter(mRetrofit);
  }
}
