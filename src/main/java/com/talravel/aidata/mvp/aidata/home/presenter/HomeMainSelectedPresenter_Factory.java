/*
 * Supplies HomeMainSelectedPresenter objects backed by a RetrofitHelper. The stored provider is
 * read only when get() forwards it to provideInstance, so no helper is fetched while the factory
 * is built. newHomeMainSelectedPresenter skips the provider for callers holding a helper.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMainSelectedPresenter_Factory implements Factory<HomeMainSelectedPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HomeMainSelectedPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HomeMainSelectedPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HomeMainSelectedPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // One new presenter per call; no caching in this factory.
    return new HomeMainSelectedPresenter(mRetrofitProvider.get());
  }

  public static HomeMainSelectedPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HomeMainSelectedPresenter_Factory(mRetrofitProvider);
  }

  public static HomeMainSelectedPresenter newHomeMainSelectedPresenter(
      RetrofitHelper RetrofitHelper) {
    return new HomeMainSelectedPresenter(RetrofitHelper);
  }
}
