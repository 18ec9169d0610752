/*
 * Factory for MonitorTiktokShopPresenter that turns a Provider<RetrofitHelper> into presenters,
 * with a static entry point for callers that supply the helper themselves.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorTiktokShopPresenter_Factory implements Factory<MonitorTiktokShopPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public MonitorTiktokShopPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public MonitorTiktokShopPresenter get() {
    // Delegates to the static method, so per-call construction is defined in one place that code
    // holding only a provider, and no factory, can also use.
    return provideInstance(mRetrofitProvider);
  }

  public static MonitorTiktokShopPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new MonitorTiktokShopPresenter(mRetrofitProvider.get());
  }

  public static MonitorTiktokShopPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new MonitorTiktokShopPresenter_Factory(mRetrofitProvider);
  }

  public static MonitorTiktokShopPresenter newMonitorTiktokShopPresenter(
      RetrofitHelper retrofitHelper) {
    // The provider lookup in provideInstance is skipped because the caller hands in the helper
    // directly.
    return new MonitorTiktokShopPresenter(retrofitHelper);
  }
}
