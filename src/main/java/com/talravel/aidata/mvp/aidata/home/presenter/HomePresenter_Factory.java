/*
 * Creates HomePresenter instances from a RetrofitHelper. get() routes through provideInstance,
 * which reads the stored provider at call time. create builds the factory, and newHomePresenter
 * takes a helper directly.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HomePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HomePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HomePresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // Constructs a new presenter each time; nothing is cached.
    return new HomePresenter(mRetrofitProvider.get());
  }

  public static HomePresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new HomePresenter_Factory(mRetrofitProvider);
  }

  public static HomePresenter newHomePresenter(RetrofitHelper RetrofitHelper) {
    return new HomePresenter(RetrofitHelper);
  }
}
