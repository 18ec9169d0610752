/*
 * Creates BrandDetailPresenter objects, each constructed around the RetrofitHelper that the
 * supplied provider returns.
 */
package com.talravel.aidata.mvp.aidata.brand.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandDetailPresenter_Factory implements Factory<BrandDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public BrandDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public BrandDetailPresenter get() {
    return new BrandDetailPresenter(mRetrofitProvider.get());
  }

  public static BrandDetailPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new BrandDetailPresenter(mRetrofitProvider.get());
  }

  public static BrandDetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new BrandDetailPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Builds a presenter from a helper that is already resolved, without using the provider.
   */
  public static BrandDetailPresenter newBrandDetailPresenter(RetrofitHelper mRetrofit) {
    return new BrandDetailPresenter(mRetrofit);
  }
}
