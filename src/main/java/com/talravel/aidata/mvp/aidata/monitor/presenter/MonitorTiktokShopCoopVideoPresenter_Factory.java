/*
 * Builds MonitorTiktokShopCoopVideoPresenter instances for dependency injection, either on demand
 * from a RetrofitHelper provider held by the factory object or directly from a RetrofitHelper the
 * caller passes in.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorTiktokShopCoopVideoPresenter_Factory implements Factory<MonitorTiktokShopCoopVideoPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public MonitorTiktokShopCoopVideoPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public MonitorTiktokShopCoopVideoPresenter get() {
    // Every call constructs a new presenter and asks the provider for a RetrofitHelper again, so
    // whether presenters share one helper depends on how that provider is bound.
    return provideInstance(mRetrofitProvider);
  }

  public static MonitorTiktokShopCoopVideoPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new MonitorTiktokShopCoopVideoPresenter(mRetrofitProvider.get());
  }

  public static MonitorTiktokShopCoopVideoPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new MonitorTiktokShopCoopVideoPresenter_Factory(mRetrofitProvider);
  }

  public static MonitorTiktokShopCoopVideoPresenter newMonitorTiktokShopCoopVideoPresenter(
      RetrofitHelper retrofitHelper) {
    return new MonitorTiktokShopCoopVideoPresenter(retrofitHelper);
  }
}
