/*
 * Creates OptHotTagGoodsPresenter objects for Dagger from a RetrofitHelper provider, in the same
 * shape as the other presenter factories in this package: get calls provideInstance, which
 * resolves the helper and constructs a new presenter each time.
 */
package com.talravel.aidata.mvp.aidata.lib.presenter;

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

  public static OptHotTagGoodsPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new OptHotTagGoodsPresenter(mRetrofitProvider.get());
  }

  /**
   * Each call allocates a separate factory, even when given the same provider.
   */
  public static OptHotTagGoodsPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new OptHotTagGoodsPresenter_Factory(mRetrofitProvider);
  }

  public static OptHotTagGoodsPresenter newOptHotTagGoodsPresenter(RetrofitHelper retrofit) {
    return new OptHotTagGoodsPresenter(retrofit);
  }
}
