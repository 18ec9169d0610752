/*
 * Supplies GoodsDetailPresenter instances for Dagger. The stored RetrofitHelper provider is
 * resolved inside provideInstance on each get(), and the helper goes to the presenter's
 * constructor.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsDetailPresenter_Factory implements Factory<GoodsDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public GoodsDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public GoodsDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static GoodsDetailPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // A new presenter is constructed per call. The factory itself keeps no presenter between
    // calls.
    return new GoodsDetailPresenter(mRetrofitProvider.get());
  }

  public static GoodsDetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new GoodsDetailPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Bypasses the provider and builds from an already-resolved RetrofitHelper.
   */
  public static GoodsDetailPresenter newGoodsDetailPresenter(RetrofitHelper mRetrofit) {
    return new GoodsDetailPresenter(mRetrofit);
  }
}
