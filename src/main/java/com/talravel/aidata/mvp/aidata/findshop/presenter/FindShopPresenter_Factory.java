/*
 * Creates FindShopPresenter objects for Dagger. The factory keeps a RetrofitHelper provider, and
 * get() routes through provideInstance, which resolves the helper at call time and passes it to a
 * new presenter.
 */
package com.talravel.aidata.mvp.aidata.findshop.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindShopPresenter_Factory implements Factory<FindShopPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public FindShopPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public FindShopPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static FindShopPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // A new presenter is built on every call. Sharing one instance would have to come from the
    // binding that uses this factory.
    return new FindShopPresenter(mRetrofitProvider.get());
  }

  public static FindShopPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new FindShopPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Builds the presenter from a helper the caller supplies, bypassing the provider.
   */
  public static FindShopPresenter newFindShopPresenter(RetrofitHelper mRetrofit) {
    return new FindShopPresenter(mRetrofit);
  }
}
