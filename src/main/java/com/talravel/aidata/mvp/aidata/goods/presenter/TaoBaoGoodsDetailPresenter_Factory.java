/*
 * Builds TaoBaoGoodsDetailPresenter objects for dependency injection, handing each one the
 * RetrofitHelper pulled from a stored provider. get() and the static provideInstance share one
 * construction path. create wraps a provider in a new factory, and newTaoBaoGoodsDetailPresenter
 * builds a presenter from a helper the caller already holds.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaoBaoGoodsDetailPresenter_Factory implements Factory<TaoBaoGoodsDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TaoBaoGoodsDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TaoBaoGoodsDetailPresenter get() {
    // Routing through provideInstance keeps injected and static construction identical.
    return provideInstance(mRetrofitProvider);
  }

  public static TaoBaoGoodsDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is requested from the provider on every call, not once when the factory is built.
    return new TaoBaoGoodsDetailPresenter(mRetrofitProvider.get());
  }

  public static TaoBaoGoodsDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TaoBaoGoodsDetailPresenter_Factory(mRetrofitProvider);
  }

  public static TaoBaoGoodsDetailPresenter newTaoBaoGoodsDetailPresenter(
      RetrofitHelper mRetrofit) {
    return new TaoBaoGoodsDetailPresenter(mRetrofit);
  }
}
