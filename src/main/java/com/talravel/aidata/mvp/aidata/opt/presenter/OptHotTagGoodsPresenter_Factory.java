/*
 * Creates OptHotTagGoodsPresenter objects for Dagger by obtaining a RetrofitHelper from the stored
 * provider and passing it to the presenter's constructor. get() routes through provideInstance,
 * and newOptHotTagGoodsPresenter builds a presenter from a helper the caller supplies.
 */
package com.talravel.aidata.mvp.aidata.opt.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptHotTagGoodsPresenter_Factory implements Factory<OptHotTagGoodsPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public OptHotTagGoodsPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public OptHotTagGoodsPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * The helper is requested only when a presenter is built, and it is requested again on every
   * call, never cached in this factory.
   */
  public static OptHotTagGoodsPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new OptHotTagGoodsPresenter(mRetrofitProvider.get());
  }

  public static OptHotTagGoodsPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new OptHotTagGoodsPresenter_Factory(mRetrofitProvider);
  }

  public static OptHotTagGoodsPresenter newOptHotTagGoodsPresenter(RetrofitHelper mRetrofit) {
    return new OptHotTagGoodsPresenter(mRetrofit);
  }
}
