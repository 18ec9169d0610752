/*
 * Supplies BrandMainTotalPresenter instances for Dagger. provideInstance reads the RetrofitHelper
 * provider captured by create or the constructor on each get() and makes a new presenter per call.
 * newBrandMainTotalPresenter does the same construction for callers that already hold a helper.
 */
package com.talravel.aidata.mvp.zhikuan.brand.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandMainTotalPresenter_Factory implements Factory<BrandMainTotalPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public BrandMainTotalPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public BrandMainTotalPresenter get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static BrandMainTotalPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new BrandMainTotalPresenter(mRetrofitHelperProvider.get());
  }

  public static BrandMainTotalPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new BrandMainTotalPresenter_Factory(mRetrofitHelperProvider);
  }

  /** Proxies {@link BrandMainTotalPresenter#BrandMainTotalPresenter(RetrofitHelper)}. */
  public static BrandMainTotalPresenter newBrandMainTotalPresenter(RetrofitHelper getRetrofitHelper) {
    // Unlike provideInstance, no provider is involved here, so the helper reference passed in
    // becomes the constructor argument.
    return new BrandMainTotalPresenter(getRetrofitHelper);
  }
}
