/*
 * Builds ZxhMonitorBasePresenter objects for Dagger, each from a RetrofitHelper drawn from a held
 * provider. get and the static provideInstance share one path, while newZxhMonitorBasePresenter
 * takes a ready helper and skips the provider.
 */
package com.talravel.aidata.mvp.zxh.monitor.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZxhMonitorBasePresenter_Factory implements Factory<ZxhMonitorBasePresenter> {
  private final Provider<RetrofitHelper> retrofitProvider;

  public ZxhMonitorBasePresenter_Factory(Provider<RetrofitHelper> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ZxhMonitorBasePresenter get() {
    // Each call builds a new presenter and asks the provider for a helper again, so this factory
    // caches nothing.
    return provideInstance(retrofitProvider);
  }

  public static ZxhMonitorBasePresenter provideInstance(Provider<RetrofitHelper> retrofitProvider) {
    return new ZxhMonitorBasePresenter(retrofitProvider.get());
  }

  public static ZxhMonitorBasePresenter_Factory create(
      Provider<RetrofitHelper> retrofitProvider) {
    return new ZxhMonitorBasePresenter_Factory(retrofitProvider);
  }

  public static ZxhMonitorBasePresenter newZxhMonitorBasePresenter(RetrofitHelper retrofit) {
    return new ZxhMonitorBasePresenter(retrofit);
  }
}
