/*
 * Creates HomeGoodsLibraryPresenter objects for Dagger, each constructed with a RetrofitHelper.
 * create wraps a provider in a factory, and get delegates to the static provideInstance, so code
 * can build from a provider without keeping a factory.
 */
package com.talravel.aidata.mvp.aidata.lib.presenter;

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
    return provideInstance(mRetrofitProvider);
  }

  public static HomeGoodsLibraryPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Each call constructs a new presenter, and whatever the provider returns, null included, is
    // passed straight to the constructor.
    return new HomeGoodsLibraryPresenter(mRetrofitProvider.get());
  }

  public static HomeGoodsLibraryPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HomeGoodsLibraryPresenter_Factory(mRetrofitProvider);
  }

  public static HomeGoodsLibraryPresenter newHomeGoodsLibraryPresenter(RetrofitHelper retrofit) {
    return new HomeGoodsLibraryPresenter(retrofit);
  }
}
