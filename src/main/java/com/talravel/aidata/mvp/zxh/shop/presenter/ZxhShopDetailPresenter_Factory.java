/*
 * Creates ZxhShopDetailPresenter instances that need a RetrofitHelper. create stores a helper
 * provider in a new factory. get routes through provideInstance, which takes a helper from the
 * provider and calls the presenter constructor. newZxhShopDetailPresenter builds directly from a
 * helper the caller already has.
 */
package com.talravel.aidata.mvp.zxh.shop.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZxhShopDetailPresenter_Factory implements Factory<ZxhShopDetailPresenter> {
  /**
   * It is the factory's only dependency, fixed at construction.
   */
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ZxhShopDetailPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ZxhShopDetailPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static ZxhShopDetailPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // No presenter is cached, so every request constructs a new one with a freshly provided
    // helper.
    return new ZxhShopDetailPresenter(retrofitHelperProvider.get());
  }

  public static ZxhShopDetailPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ZxhShopDetailPresenter_Factory(retrofitHelperProvider);
  }

  public static ZxhShopDetailPresenter newZxhShopDetailPresenter(RetrofitHelper retrofitHelper) {
    return new ZxhShopDetailPresenter(retrofitHelper);
  }
}
