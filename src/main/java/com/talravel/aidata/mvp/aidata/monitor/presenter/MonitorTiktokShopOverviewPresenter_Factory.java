/*
 * Creates MonitorTiktokShopOverviewPresenter instances on demand: get() delegates to the static
 * provideInstance, which resolves the RetrofitHelper provider and passes the result to the
 * presenter constructor.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorTiktokShopOverviewPresenter_Factory implements Factory<MonitorTiktokShopOverviewPresenter> {
  /**
   * Kept for the life of the factory and read on each get(); it is the only dependency this
   * factory supplies.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public MonitorTiktokShopOverviewPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public MonitorTiktokShopOverviewPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static MonitorTiktokShopOverviewPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Nothing is cached here, so two calls yield two distinct presenters.
    return new MonitorTiktokShopOverviewPresenter(mRetrofitProvider.get());
  }

  public static MonitorTiktokShopOverviewPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new MonitorTiktokShopOverviewPresenter_Factory(mRetrofitProvider);
  }

  public static MonitorTiktokShopOverviewPresenter newMonitorTiktokShopOverviewPresenter(
      RetrofitHelper retrofitHelper) {
    return new MonitorTiktokShopOverviewPresenter(retrofitHelper);
  }
}
