/*
 * Supplies ShopDetailMainPresenter objects to the injection container: create keeps a
 * RetrofitHelper provider, and each get call constructs a presenter around the helper that
 * provider yields then.
 */
package com.talravel.aidata.mvp.tiktok.shop.persenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopDetailMainPresenter_Factory implements Factory<ShopDetailMainPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ShopDetailMainPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ShopDetailMainPresenter get() {
    // Each call goes through provideInstance and yields a distinct presenter.
    return provideInstance(mRetrofitProvider);
  }

  public static ShopDetailMainPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ShopDetailMainPresenter(mRetrofitProvider.get());
  }

  public static ShopDetailMainPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ShopDetailMainPresenter_Factory(mRetrofitProvider);
  }

  public static ShopDetailMainPresenter newShopDetailMainPresenter(RetrofitHelper mRetrofit) {
    // Constructs from a ready helper, bypassing the provider entirely.
    return new ShopDetailMainPresenter(mRetrofit);
  }
}
