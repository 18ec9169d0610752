/*
 * Builds FindShopDetailPresenter objects for Dagger from a RetrofitHelper provider. get() defers
 * to the static provideInstance, which resolves the helper at call time and hands it to the
 * presenter's constructor.
 */
package com.talravel.aidata.mvp.aidata.findshop.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindShopDetailPresenter_Factory implements Factory<FindShopDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public FindShopDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public FindShopDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static FindShopDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Each call pulls a helper from the provider and constructs a new presenter, so this factory
    // never caches a presenter itself.
    return new FindShopDetailPresenter(mRetrofitProvider.get());
  }

  public static FindShopDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new FindShopDetailPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Skips the provider and uses a helper the caller already holds. It produces the same kind of
   * presenter as provideInstance.
   */
  public static FindShopDetailPresenter newFindShopDetailPresenter(RetrofitHelper mRetrofit) {
    return new FindShopDetailPresenter(mRetrofit);
  }
}
