/*
 * Builds MonitorDynamicPresenter objects for Dagger, handing each one a RetrofitHelper. The
 * factory keeps the helper provider, and get defers to provideInstance, which asks that provider
 * for a helper only when a presenter is built. newMonitorDynamicPresenter instead takes a helper
 * the caller already holds.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorDynamicPresenter_Factory implements Factory<MonitorDynamicPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public MonitorDynamicPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public MonitorDynamicPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static MonitorDynamicPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // The provider is called once per presenter, so whether presenters share one helper depends on
    // what the provider returns.
    return new MonitorDynamicPresenter(mRetrofitProvider.get());
  }

  public static MonitorDynamicPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new MonitorDynamicPresenter_Factory(mRetrofitProvider);
  }

  public static MonitorDynamicPresenter newMonitorDynamicPresenter(RetrofitHelper mRetrofit) {
    return new MonitorDynamicPresenter(mRetrofit);
  }
}
