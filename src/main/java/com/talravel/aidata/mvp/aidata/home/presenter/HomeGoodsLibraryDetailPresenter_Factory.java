/*
 * Produces HomeGoodsLibraryDetailPresenter objects from a Provider of RetrofitHelper. get routes
 * through the static provideInstance, create builds the factory around a provider, and
 * newHomeGoodsLibraryDetailPresenter constructs a presenter from a helper passed in directly.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeGoodsLibraryDetailPresenter_Factory implements Factory<HomeGoodsLibraryDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HomeGoodsLibraryDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HomeGoodsLibraryDetailPresenter get() {
    // Each invocation creates a separate presenter; the factory itself keeps no instance.
    return provideInstance(mRetrofitProvider);
  }

  public static HomeGoodsLibraryDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is pulled from the provider on every call, so whether presenters share one helper
    // depends on how that provider is bound.
    return new HomeGoodsLibraryDetailPresenter(mRetrofitProvider.get());
  }

  public static HomeGoodsLibraryDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HomeGoodsLibraryDetailPresenter_Factory(mRetrofitProvider);
  }

  public static HomeGoodsLibraryDetailPresenter newHomeGoodsLibraryDetailPresenter(
      RetrofitHelper mRetrofit) {
    return new HomeGoodsLibraryDetailPresenter(mRetrofit);
  }
}
