/*
 * Supplies GoodsMonitorHistoryPresenter instances through Dagger's Factory contract. The factory
 * keeps only a RetrofitHelper provider, and each get() runs provideInstance to resolve it and
 * construct a new presenter.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsMonitorHistoryPresenter_Factory implements Factory<GoodsMonitorHistoryPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public GoodsMonitorHistoryPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public GoodsMonitorHistoryPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static GoodsMonitorHistoryPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Resolution failures from the provider surface here, when a presenter is requested, not when
    // the factory is created.
    return new GoodsMonitorHistoryPresenter(mRetrofitProvider.get());
  }

  public static GoodsMonitorHistoryPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new GoodsMonitorHistoryPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Builds the presenter from an already-resolved helper, skipping the provider.
   */
  public static GoodsMonitorHistoryPresenter newGoodsMonitorHistoryPresenter(
      RetrofitHelper mRetrofit) {
    return new GoodsMonitorHistoryPresenter(mRetrofit);
  }
}
