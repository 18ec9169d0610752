/*
 * Makes HomeMainTrendPresenter instances backed by a RetrofitHelper. get() delegates to the static
 * provideInstance, which requests a helper from the stored provider per call. create wraps a
 * provider, while newHomeMainTrendPresenter skips it when a helper is at hand.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMainTrendPresenter_Factory implements Factory<HomeMainTrendPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HomeMainTrendPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HomeMainTrendPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HomeMainTrendPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // Every call returns a new presenter, never a stored one.
    return new HomeMainTrendPresenter(mRetrofitProvider.get());
  }

  public static HomeMainTrendPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new HomeMainTrendPresenter_Factory(mRetrofitProvider);
  }

  public static HomeMainTrendPresenter newHomeMainTrendPresenter(RetrofitHelper RetrofitHelper) {
    return new HomeMainTrendPresenter(RetrofitHelper);
  }
}
