/*
 * Makes HomeGoodsLibraryPresenter objects for Dagger. The stored Provider of RetrofitHelper feeds
 * get through provideInstance, and newHomeGoodsLibraryPresenter skips the provider and uses a
 * caller-supplied helper.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeGoodsLibraryPresenter_Factory implements Factory<HomeGoodsLibraryPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HomeGoodsLibraryPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HomeGoodsLibraryPresenter get() {
    // Returns a new presenter on every call rather than reusing one.
    return provideInstance(mRetrofitProvider);
  }

  public static HomeGoodsLibraryPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The constructor receives whatever the provider returns at this moment; reading the provider
    // is deferred until a presenter is actually needed.
    return new HomeGoodsLibraryPresenter(mRetrofitProvider.get());
  }

  public static HomeGoodsLibraryPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HomeGoodsLibraryPresenter_Factory(mRetrofitProvider);
  }

  public static HomeGoodsLibraryPresenter newHomeGoodsLibraryPresenter(RetrofitHelper mRetrofit) {
    return new HomeGoodsLibraryPresenter(mRetrofit);
  }
}
