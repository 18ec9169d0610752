/*
 * Supplies MonitorTiktokShopGoodsPresenter objects to the injector, each built around a
 * RetrofitHelper that is either taken from a provider or passed in by the caller.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorTiktokShopGoodsPresenter_Factory implements Factory<MonitorTiktokShopGoodsPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public MonitorTiktokShopGoodsPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public MonitorTiktokShopGoodsPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static MonitorTiktokShopGoodsPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new MonitorTiktokShopGoodsPresenter(mRetrofitProvider.get());
  }

  public static MonitorTiktokShopGoodsPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Only stores the provider; the RetrofitHelper is not requested until get() is called.
    return new MonitorTiktokShopGoodsPresenter_Factory(mRetrofitProvider);
  }

  public static MonitorTiktokShopGoodsPresenter newMonitorTiktokShopGoodsPresenter(
      RetrofitHelper retrofitHelper) {
    // Skips the provider entirely and wires the given helper straight in, for callers that already
    // hold a RetrofitHelper.
    return new MonitorTiktokShopGoodsPresenter(retrofitHelper);
  }
}
