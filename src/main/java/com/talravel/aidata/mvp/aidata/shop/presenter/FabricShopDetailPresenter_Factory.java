/*
 * Builds FabricShopDetailPresenter objects as a Dagger Factory. get goes through provideInstance,
 * which pulls a RetrofitHelper from the stored provider and passes it to the constructor;
 * newFabricShopDetailPresenter takes the helper directly.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FabricShopDetailPresenter_Factory implements Factory<FabricShopDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public FabricShopDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public FabricShopDetailPresenter get() {
    // Each get makes a new presenter; nothing is kept between calls.
    return provideInstance(mRetrofitProvider);
  }

  public static FabricShopDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new FabricShopDetailPresenter(mRetrofitProvider.get());
  }

  public static FabricShopDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new FabricShopDetailPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Provider-free construction for callers that already hold a RetrofitHelper.
   */
  public static FabricShopDetailPresenter newFabricShopDetailPresenter(RetrofitHelper mRetrofit) {
    return new FabricShopDetailPresenter(mRetrofit);
  }
}
