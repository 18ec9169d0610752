/*
 * Makes HomeMainPresenter instances around a RetrofitHelper. get() routes through provideInstance,
 * which pulls a helper from the held provider at call time. create builds the factory, and
 * newHomeMainPresenter builds straight from a helper already in hand.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMainPresenter_Factory implements Factory<HomeMainPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HomeMainPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HomeMainPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HomeMainPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // Each invocation returns a new presenter.
    return new HomeMainPresenter(mRetrofitProvider.get());
  }

  public static HomeMainPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new HomeMainPresenter_Factory(mRetrofitProvider);
  }

  public static HomeMainPresenter newHomeMainPresenter(RetrofitHelper RetrofitHelper) {
    return new HomeMainPresenter(RetrofitHelper);
  }
}
