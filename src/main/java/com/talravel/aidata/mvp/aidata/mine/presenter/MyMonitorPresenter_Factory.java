/*
 * Creates MyMonitorPresenter objects for Dagger by taking a RetrofitHelper from the stored
 * provider and handing it to the presenter's constructor. get() delegates to provideInstance,
 * while newMyMonitorPresenter builds a presenter directly from a helper the caller supplies.
 */
package com.talravel.aidata.mvp.aidata.mine.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMonitorPresenter_Factory implements Factory<MyMonitorPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public MyMonitorPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public MyMonitorPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * The provider is read on every call, so each call yields a new presenter even if the helper
   * behind it is shared.
   */
  public static MyMonitorPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new MyMonitorPresenter(mRetrofitProvider.get());
  }

  public static MyMonitorPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new MyMonitorPresenter_Factory(mRetrofitProvider);
  }

  public static MyMonitorPresenter newMyMonitorPresenter(RetrofitHelper mRetrofit) {
    return new MyMonitorPresenter(mRetrofit);
  }
}
