/*
 * Builds CommonMonitorPresenter objects from a RetrofitHelper: get and the static provideInstance
 * each pull a helper from the provider and construct a new presenter, create wraps a helper
 * provider in a factory, and newCommonMonitorPresenter skips the provider for callers that already
 * hold a helper.
 */
package com.talravel.aidata.base.monitor;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonMonitorPresenter_Factory implements Factory<CommonMonitorPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public CommonMonitorPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public CommonMonitorPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static CommonMonitorPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // Every call constructs a new presenter; no instance is cached in this factory.
    return new CommonMonitorPresenter(mRetrofitProvider.get());
  }

  public static CommonMonitorPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new CommonMonitorPresenter_Factory(mRetrofitProvider);
  }

  public static CommonMonitorPresenter newCommonMonitorPresenter(RetrofitHelper mRetrofit) {
    return new CommonMonitorPresenter(mRetrofit);
  }
}
