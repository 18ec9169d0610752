/*
 * Produces HostLiveAnalyzePresenter objects from a stored RetrofitHelper provider. get and
 * provideInstance share one construction step that asks the provider for a helper and constructs a
 * new presenter. The static newHostLiveAnalyzePresenter accepts a helper directly, and create
 * builds the factory itself.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostLiveAnalyzePresenter_Factory implements Factory<HostLiveAnalyzePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HostLiveAnalyzePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HostLiveAnalyzePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HostLiveAnalyzePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper lookup and the construction happen together on every call; nothing is kept
    // between calls.
    return new HostLiveAnalyzePresenter(mRetrofitProvider.get());
  }

  public static HostLiveAnalyzePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HostLiveAnalyzePresenter_Factory(mRetrofitProvider);
  }

  public static HostLiveAnalyzePresenter newHostLiveAnalyzePresenter(RetrofitHelper mRetrofit) {
    return new HostLiveAnalyzePresenter(mRetrofit);
  }
}
