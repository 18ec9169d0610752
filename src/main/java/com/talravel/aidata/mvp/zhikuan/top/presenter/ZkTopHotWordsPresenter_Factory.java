/*
 * Creates ZkTopHotWordsPresenter objects for Dagger by taking a RetrofitHelper from a stored
 * Provider and passing it to the constructor. The static create and newZkTopHotWordsPresenter let
 * callers build the factory or a presenter without an instance of this class.
 */
package com.talravel.aidata.mvp.zhikuan.top.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZkTopHotWordsPresenter_Factory implements Factory<ZkTopHotWordsPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ZkTopHotWordsPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ZkTopHotWordsPresenter get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static ZkTopHotWordsPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Calls the provider on every build, so each presenter gets whatever helper it yields then.
    return new ZkTopHotWordsPresenter(mRetrofitHelperProvider.get());
  }

  public static ZkTopHotWordsPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ZkTopHotWordsPresenter_Factory(mRetrofitHelperProvider);
  }

  public static ZkTopHotWordsPresenter newZkTopHotWordsPresenter(RetrofitHelper mRetrofitHelper) {
    return new ZkTopHotWordsPresenter(mRetrofitHelper);
  }
}
