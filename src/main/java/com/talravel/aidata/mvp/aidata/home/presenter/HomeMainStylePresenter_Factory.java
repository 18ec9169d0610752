/*
 * Produces HomeMainStylePresenter objects with a RetrofitHelper. get() forwards the held provider
 * to provideInstance, which resolves a helper at call time. create wraps a provider in a factory,
 * and newHomeMainStylePresenter builds from a helper the caller already holds.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMainStylePresenter_Factory implements Factory<HomeMainStylePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HomeMainStylePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HomeMainStylePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HomeMainStylePresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // Yields a separate presenter per call; the factory keeps none.
    return new HomeMainStylePresenter(mRetrofitProvider.get());
  }

  public static HomeMainStylePresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new HomeMainStylePresenter_Factory(mRetrofitProvider);
  }

  public static HomeMainStylePresenter newHomeMainStylePresenter(RetrofitHelper RetrofitHelper) {
    return new HomeMainStylePresenter(RetrofitHelper);
  }
}
