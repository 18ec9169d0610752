/*
 * Supplies FindShopPackagePresenter instances through Dagger's Factory contract. The
 * RetrofitHelper provider is stored once, and every get() resolves it and constructs a new
 * presenter via provideInstance.
 */
package com.talravel.aidata.mvp.aidata.findshop.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindShopPackagePresenter_Factory implements Factory<FindShopPackagePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public FindShopPackagePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public FindShopPackagePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Static so code holding only a provider can build a presenter without creating a factory. The
   * helper is fetched fresh per call.
   */
  public static FindShopPackagePresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new FindShopPackagePresenter(mRetrofitProvider.get());
  }

  public static FindShopPackagePresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new FindShopPackagePresenter_Factory(mRetrofitProvider);
  }

  /**
   * Direct constructor path for an already-resolved RetrofitHelper, with no provider lookup
   * involved.
   */
  public static FindShopPackagePresenter newFindShopPackagePresenter(RetrofitHelper mRetrofit) {
    return new FindShopPackagePresenter(mRetrofit);
  }
}
