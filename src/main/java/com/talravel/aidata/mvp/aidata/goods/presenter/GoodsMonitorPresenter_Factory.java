/*
 * Dagger factory for GoodsMonitorPresenter, which needs one RetrofitHelper. get delegates to
 * provideInstance, which resolves the helper from the stored provider on every call.
 * newGoodsMonitorPresenter builds directly from a helper the caller passes in.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsMonitorPresenter_Factory implements Factory<GoodsMonitorPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public GoodsMonitorPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public GoodsMonitorPresenter get() {
    // No caching: two get() calls give two distinct presenters.
    return provideInstance(mRetrofitProvider);
  }

  public static GoodsMonitorPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // One helper lookup per presenter constructed.
    return new GoodsMonitorPresenter(mRetrofitProvider.get());
  }

  public static GoodsMonitorPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new GoodsMonitorPresenter_Factory(mRetrofitProvider);
  }

  public static GoodsMonitorPresenter newGoodsMonitorPresenter(RetrofitHelper mRetrofit) {
    // Bypasses the provider; the given helper is used as is.
    return new GoodsMonitorPresenter(mRetrofit);
  }
}
