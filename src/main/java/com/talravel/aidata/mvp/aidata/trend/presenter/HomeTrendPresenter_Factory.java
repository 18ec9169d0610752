/*
 * Dagger factory that builds a HomeTrendPresenter around a RetrofitHelper. The instance method get
 * pulls the helper from the stored provider, while the static newHomeTrendPresenter takes a helper
 * directly.
 */
package com.talravel.aidata.mvp.aidata.trend.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeTrendPresenter_Factory implements Factory<HomeTrendPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HomeTrendPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HomeTrendPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HomeTrendPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // A new presenter is created on every call; whether presenters share one RetrofitHelper
    // depends on how the provider is bound.
    return new HomeTrendPresenter(mRetrofitProvider.get());
  }

  public static HomeTrendPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new HomeTrendPresenter_Factory(mRetrofitProvider);
  }

  public static HomeTrendPresenter newHomeTrendPresenter(RetrofitHelper retrofitHelper) {
    return new HomeTrendPresenter(retrofitHelper);
  }
}
