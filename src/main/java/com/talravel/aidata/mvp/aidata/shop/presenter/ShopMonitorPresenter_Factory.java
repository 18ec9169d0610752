/*
 * Builds ShopMonitorPresenter objects for Dagger, taking the RetrofitHelper the constructor needs
 * from a Provider. get() and the static provideInstance follow one path: fetch the helper, then
 * construct the presenter. newShopMonitorPresenter skips the provider for a caller that already
 * holds a helper.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopMonitorPresenter_Factory implements Factory<ShopMonitorPresenter> {
  /**
   * The provider is kept for the factory's lifetime and queried on every get(), so each presenter
   * receives whatever helper the provider returns at that call.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ShopMonitorPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ShopMonitorPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static ShopMonitorPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // A new presenter is built on each call; nothing here caches the result, so repeated get()
    // calls give distinct presenters.
    return new ShopMonitorPresenter(mRetrofitProvider.get());
  }

  public static ShopMonitorPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ShopMonitorPresenter_Factory(mRetrofitProvider);
  }

  public static ShopMonitorPresenter newShopMonitorPresenter(RetrofitHelper mRetrofit) {
    return new ShopMonitorPresenter(mRetrofit);
  }
}
