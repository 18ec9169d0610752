/*
 * Builds ZxhGoodsDetailPresenter objects, each given the RetrofitHelper that the stored provider
 * returns at build time.
 */
package com.talravel.aidata.mvp.zxh.brand.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZxhGoodsDetailPresenter_Factory implements Factory<ZxhGoodsDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ZxhGoodsDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ZxhGoodsDetailPresenter get() {
    // Delegates to the static provideInstance so that callers holding only a provider can build a
    // presenter without a factory instance.
    return provideInstance(mRetrofitProvider);
  }

  public static ZxhGoodsDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZxhGoodsDetailPresenter(mRetrofitProvider.get());
  }

  public static ZxhGoodsDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZxhGoodsDetailPresenter_Factory(mRetrofitProvider);
  }

  public static ZxhGoodsDetailPresenter newZxhGoodsDetailPresenter(RetrofitHelper mRetrofit) {
    // Takes the helper directly, for callers that already hold one instead of a provider.
    return new ZxhGoodsDetailPresenter(mRetrofit);
  }
}
