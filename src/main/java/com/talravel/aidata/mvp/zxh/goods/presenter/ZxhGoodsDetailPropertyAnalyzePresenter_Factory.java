/*
 * Builds ZxhGoodsDetailPropertyAnalyzePresenter objects, each given a RetrofitHelper from the
 * stored provider. The instance get() and the static provideInstance share one path, so a change
 * to how presenters are constructed belongs in provideInstance.
 */
package com.talravel.aidata.mvp.zxh.goods.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZxhGoodsDetailPropertyAnalyzePresenter_Factory implements Factory<ZxhGoodsDetailPropertyAnalyzePresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ZxhGoodsDetailPropertyAnalyzePresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ZxhGoodsDetailPropertyAnalyzePresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static ZxhGoodsDetailPropertyAnalyzePresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // The provider is read on each call and never cached in the factory, so each presenter gets
    // whatever helper the provider currently returns.
    return new ZxhGoodsDetailPropertyAnalyzePresenter(retrofitHelperProvider.get());
  }

  public static ZxhGoodsDetailPropertyAnalyzePresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ZxhGoodsDetailPropertyAnalyzePresenter_Factory(retrofitHelperProvider);
  }

  public static ZxhGoodsDetailPropertyAnalyzePresenter newZxhGoodsDetailPropertyAnalyzePresenter(
      RetrofitHelper retrofitHelper) {
    // Bypasses the provider for callers that already hold a helper.
    return new ZxhGoodsDetailPropertyAnalyzePresenter(retrofitHelper);
  }
}
