/*
 * Injection factory for MonitorTopicPresenter that builds each presenter around a RetrofitHelper
 * from the held provider, or around one the caller passes in.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorTopicPresenter_Factory implements Factory<MonitorTopicPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public MonitorTopicPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public MonitorTopicPresenter get() {
    // Returns a fresh presenter on each call; the factory itself keeps no instance to share
    // between callers.
    return provideInstance(mRetrofitProvider);
  }

  public static MonitorTopicPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new MonitorTopicPresenter(mRetrofitProvider.get());
  }

  public static MonitorTopicPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new MonitorTopicPresenter_Factory(mRetrofitProvider);
  }

  public static MonitorTopicPresenter newMonitorTopicPresenter(
      RetrofitHelper retrofitHelper) {
    // Gives the same result as provideInstance once the helper has been resolved.
    return new MonitorTopicPresenter(retrofitHelper);
  }
}
