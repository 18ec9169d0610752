/*
 * Creates HostVideoAnalyzePresenter instances. The factory's only state is the RetrofitHelper
 * provider. get forwards to provideInstance, which resolves a helper and builds a fresh presenter.
 * newHostVideoAnalyzePresenter offers the same construction for a helper supplied by the caller.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostVideoAnalyzePresenter_Factory implements Factory<HostVideoAnalyzePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HostVideoAnalyzePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HostVideoAnalyzePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HostVideoAnalyzePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Any exception from the provider's get escapes here, so no half-built presenter is returned.
    return new HostVideoAnalyzePresenter(mRetrofitProvider.get());
  }

  public static HostVideoAnalyzePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HostVideoAnalyzePresenter_Factory(mRetrofitProvider);
  }

  public static HostVideoAnalyzePresenter newHostVideoAnalyzePresenter(RetrofitHelper mRetrofit) {
    return new HostVideoAnalyzePresenter(mRetrofit);
  }
}
