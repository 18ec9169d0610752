/*
 * Produces MonitorTiktokVideoPresenter objects whose sole constructor argument is a
 * RetrofitHelper, pulled from the stored provider on each request or given directly.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorTiktokVideoPresenter_Factory implements Factory<MonitorTiktokVideoPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public MonitorTiktokVideoPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public MonitorTiktokVideoPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static MonitorTiktokVideoPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // No check is made on the provider's result, so a null it returns reaches the presenter
    // constructor unchanged, and any exception it throws propagates to the caller.
    return new MonitorTiktokVideoPresenter(mRetrofitProvider.get());
  }

  public static MonitorTiktokVideoPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Cheap to call, because construction only records the provider.
    return new MonitorTiktokVideoPresenter_Factory(mRetrofitProvider);
  }

  public static MonitorTiktokVideoPresenter newMonitorTiktokVideoPresenter(
      RetrofitHelper retrofitHelper) {
    return new MonitorTiktokVideoPresenter(retrofitHelper);
  }
}
