/*
 * Supplies SubscribeInsPresenter objects to the injector, resolving a RetrofitHelper from its
 * provider for each one or taking a helper that is handed in directly.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeInsPresenter_Factory implements Factory<SubscribeInsPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public SubscribeInsPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public SubscribeInsPresenter get() {
    // Each call reads the provider anew and constructs a separate presenter.
    return provideInstance(mRetrofitProvider);
  }

  public static SubscribeInsPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new SubscribeInsPresenter(mRetrofitProvider.get());
  }

  public static SubscribeInsPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    // Wrapping the provider defers the RetrofitHelper lookup until the first get().
    return new SubscribeInsPresenter_Factory(mRetrofitProvider);
  }

  public static SubscribeInsPresenter newSubscribeInsPresenter(RetrofitHelper retrofitHelper) {
    return new SubscribeInsPresenter(retrofitHelper);
  }
}
