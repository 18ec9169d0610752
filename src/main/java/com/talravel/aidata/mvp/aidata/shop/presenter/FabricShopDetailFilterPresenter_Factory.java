/*
 * Builds FabricShopDetailFilterPresenter objects as a Dagger Factory. get delegates to
 * provideInstance, which reads a RetrofitHelper from the stored provider and constructs the
 * presenter. newFabricShopDetailFilterPresenter offers the same construction for callers already
 * holding a helper.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FabricShopDetailFilterPresenter_Factory implements Factory<FabricShopDetailFilterPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public FabricShopDetailFilterPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public FabricShopDetailFilterPresenter get() {
    // Every get builds a fresh presenter. Any sharing can come only from the RetrofitHelper
    // provider, not from this factory.
    return provideInstance(mRetrofitProvider);
  }

  public static FabricShopDetailFilterPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new FabricShopDetailFilterPresenter(mRetrofitProvider.get());
  }

  public static FabricShopDetailFilterPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new FabricShopDetailFilterPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Bypasses providers completely; the caller supplies the RetrofitHelper.
   */
  public static FabricShopDetailFilterPresenter newFabricShopDetailFilterPresenter(
      RetrofitHelper mRetrofit) {
    return new FabricShopDetailFilterPresenter(mRetrofit);
  }
}
