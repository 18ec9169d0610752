/*
 * Supplies ShopDetailGoodsSubPresenter objects to the injection container: create stores a
 * RetrofitHelper provider, and each get call constructs a presenter around the helper that
 * provider returns at that moment.
 */
package com.talravel.aidata.mvp.tiktok.shop.persenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopDetailGoodsSubPresenter_Factory implements Factory<ShopDetailGoodsSubPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ShopDetailGoodsSubPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ShopDetailGoodsSubPresenter get() {
    // Every call builds a new presenter through provideInstance; reuse of the helper depends on
    // the provider alone.
    return provideInstance(mRetrofitProvider);
  }

  public static ShopDetailGoodsSubPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ShopDetailGoodsSubPresenter(mRetrofitProvider.get());
  }

  public static ShopDetailGoodsSubPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ShopDetailGoodsSubPresenter_Factory(mRetrofitProvider);
  }

  public static ShopDetailGoodsSubPresenter newShopDetailGoodsSubPresenter(
      RetrofitHelper mRetrofit) {
    // Constructs directly from a helper the caller already has.
    return new ShopDetailGoodsSubPresenter(mRetrofit);
  }
}
