/*
 * Produces ZkTopBrandPresenter objects for Dagger from a Provider of RetrofitHelper; create only
 * stores the provider, and nothing is resolved until get() runs provideInstance.
 * newZkTopBrandPresenter builds the presenter from a helper the caller supplies, skipping the
 * provider.
 */
package com.talravel.aidata.mvp.zhikuan.top.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZkTopBrandPresenter_Factory implements Factory<ZkTopBrandPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ZkTopBrandPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ZkTopBrandPresenter get() {
    // Returns a fresh presenter on every call; any sharing of the helper depends on the provider.
    return provideInstance(mRetrofitHelperProvider);
  }

  public static ZkTopBrandPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ZkTopBrandPresenter(mRetrofitHelperProvider.get());
  }

  public static ZkTopBrandPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ZkTopBrandPresenter_Factory(mRetrofitHelperProvider);
  }

  public static ZkTopBrandPresenter newZkTopBrandPresenter(RetrofitHelper mRetrofitHelper) {
    return new ZkTopBrandPresenter(mRetrofitHelper);
  }
}
