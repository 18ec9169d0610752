/*
 * Builds HomeGoodsLibraryDetailPresenter instances for Dagger from a RetrofitHelper provider. get
 * routes through provideInstance, which reads the provider afresh, so every get returns a new
 * presenter. newHomeGoodsLibraryDetailPresenter skips the provider when a RetrofitHelper is
 * already at hand.
 */
package com.talravel.aidata.mvp.aidata.lib.presenter;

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
    return provideInstance(mRetrofitProvider);
  }

  public static HomeGoodsLibraryDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is resolved at this moment, not when the factory is built.
    return new HomeGoodsLibraryDetailPresenter(mRetrofitProvider.get());
  }

  public static HomeGoodsLibraryDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HomeGoodsLibraryDetailPresenter_Factory(mRetrofitProvider);
  }

  public static HomeGoodsLibraryDetailPresenter newHomeGoodsLibraryDetailPresenter(
      RetrofitHelper retrofit) {
    return new HomeGoodsLibraryDetailPresenter(retrofit);
  }
}
