/*
 * Produces ZxhGoodsDetailOverViewPresenter objects for Dagger from a RetrofitHelper provider.
 * get() delegates to provideInstance, create wraps a provider in a new factory, and
 * newZxhGoodsDetailOverViewPresenter takes a helper directly.
 */
package com.talravel.aidata.mvp.zxh.goods.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZxhGoodsDetailOverViewPresenter_Factory implements Factory<ZxhGoodsDetailOverViewPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ZxhGoodsDetailOverViewPresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ZxhGoodsDetailOverViewPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static ZxhGoodsDetailOverViewPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Each call gives a new presenter, and the helper comes from retrofitHelperProvider at that
    // moment, so its reuse follows that provider's scope.
    return new ZxhGoodsDetailOverViewPresenter(retrofitHelperProvider.get());
  }

  public static ZxhGoodsDetailOverViewPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ZxhGoodsDetailOverViewPresenter_Factory(retrofitHelperProvider);
  }

  public static ZxhGoodsDetailOverViewPresenter newZxhGoodsDetailOverViewPresenter(
      RetrofitHelper retrofitHelper) {
    return new ZxhGoodsDetailOverViewPresenter(retrofitHelper);
  }
}
