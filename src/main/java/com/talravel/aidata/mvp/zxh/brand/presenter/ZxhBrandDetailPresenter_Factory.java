/*
 * Supplies ZxhBrandDetailPresenter objects through Dagger's Factory interface, pulling one
 * RetrofitHelper from the stored provider for each presenter it builds.
 */
package com.talravel.aidata.mvp.zxh.brand.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZxhBrandDetailPresenter_Factory implements Factory<ZxhBrandDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ZxhBrandDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ZxhBrandDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static ZxhBrandDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Each call makes a new presenter, and the helper is whatever mRetrofitProvider returns, so
    // any sharing follows that provider's scope.
    return new ZxhBrandDetailPresenter(mRetrofitProvider.get());
  }

  public static ZxhBrandDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZxhBrandDetailPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Skips the provider and builds directly from the given helper.
   */
  public static ZxhBrandDetailPresenter newZxhBrandDetailPresenter(RetrofitHelper mRetrofit) {
    return new ZxhBrandDetailPresenter(mRetrofit);
  }
}
