/*
 * Supplies ShopDetailHostSubPresenter objects to the injection container: create stores a
 * RetrofitHelper provider, and each get call constructs a presenter from the helper that provider
 * returns at that moment.
 */
package com.talravel.aidata.mvp.tiktok.shop.persenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopDetailHostSubPresenter_Factory implements Factory<ShopDetailHostSubPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ShopDetailHostSubPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ShopDetailHostSubPresenter get() {
    // Nothing is cached; each call returns a separate presenter via provideInstance.
    return provideInstance(mRetrofitProvider);
  }

  public static ShopDetailHostSubPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ShopDetailHostSubPresenter(mRetrofitProvider.get());
  }

  public static ShopDetailHostSubPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Keeps the provider unread until get, so creating the factory fetches no helper.
    return new ShopDetailHostSubPresenter_Factory(mRetrofitProvider);
  }

  public static ShopDetailHostSubPresenter newShopDetailHostSubPresenter(RetrofitHelper mRetrofit) {
    return new ShopDetailHostSubPresenter(mRetrofit);
  }
}
