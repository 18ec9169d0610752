/*
 * Builds ShopDetailPresenter objects as a Dagger Factory. get delegates to provideInstance, which
 * fetches a RetrofitHelper from the stored provider and constructs the presenter;
 * newShopDetailPresenter takes a helper directly.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopDetailPresenter_Factory implements Factory<ShopDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ShopDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ShopDetailPresenter get() {
    // Every get returns a newly built presenter; the helper's sharing depends on the provider.
    return provideInstance(mRetrofitProvider);
  }

  public static ShopDetailPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new ShopDetailPresenter(mRetrofitProvider.get());
  }

  public static ShopDetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new ShopDetailPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Provider-free path for an already available RetrofitHelper.
   */
  public static ShopDetailPresenter newShopDetailPresenter(RetrofitHelper mRetrofit) {
    return new ShopDetailPresenter(mRetrofit);
  }
}
