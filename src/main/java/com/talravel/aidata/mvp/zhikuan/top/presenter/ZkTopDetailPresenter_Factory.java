/*
 * Builds ZkTopDetailPresenter instances, each constructed around a RetrofitHelper drawn from the
 * held Provider. get() is the Factory entry point and forwards to the static provideInstance;
 * newZkTopDetailPresenter constructs from an explicit helper instead.
 */
package com.talravel.aidata.mvp.zhikuan.top.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZkTopDetailPresenter_Factory implements Factory<ZkTopDetailPresenter> {
  /**
   * Held unresolved so the helper is fetched only when a presenter is actually built, once per
   * build.
   */
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ZkTopDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ZkTopDetailPresenter get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static ZkTopDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ZkTopDetailPresenter(mRetrofitHelperProvider.get());
  }

  public static ZkTopDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ZkTopDetailPresenter_Factory(mRetrofitHelperProvider);
  }

  public static ZkTopDetailPresenter newZkTopDetailPresenter(RetrofitHelper mRetrofitHelper) {
    return new ZkTopDetailPresenter(mRetrofitHelper);
  }
}
