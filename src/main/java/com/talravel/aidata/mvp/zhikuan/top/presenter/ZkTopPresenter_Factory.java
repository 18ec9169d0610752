/*
 * Supplies ZkTopPresenter instances: the factory stores a Provider of RetrofitHelper, and get()
 * routes through provideInstance to build one presenter per call around the helper the provider
 * returns. newZkTopPresenter takes a ready helper instead.
 */
package com.talravel.aidata.mvp.zhikuan.top.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZkTopPresenter_Factory implements Factory<ZkTopPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ZkTopPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ZkTopPresenter get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static ZkTopPresenter provideInstance(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ZkTopPresenter(mRetrofitHelperProvider.get());
  }

  public static ZkTopPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Only wraps the provider; no helper is requested until get() is called.
    return new ZkTopPresenter_Factory(mRetrofitHelperProvider);
  }

  public static ZkTopPresenter newZkTopPresenter(RetrofitHelper mRetrofitHelper) {
    return new ZkTopPresenter(mRetrofitHelper);
  }
}
