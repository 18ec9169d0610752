/*
 * Creates EBrandDetailPresenter objects, each built around the RetrofitHelper that the supplied
 * provider returns.
 */
package com.talravel.aidata.mvp.aidata.brand.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EBrandDetailPresenter_Factory implements Factory<EBrandDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public EBrandDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public EBrandDetailPresenter get() {
    return new EBrandDetailPresenter(mRetrofitProvider.get());
  }

  public static EBrandDetailPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new EBrandDetailPresenter(mRetrofitProvider.get());
  }

  public static EBrandDetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new EBrandDetailPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Builds a presenter from a helper supplied by the caller, without a provider.
   */
  public static EBrandDetailPresenter newEBrandDetailPresenter(RetrofitHelper mRetrofit) {
    return new EBrandDetailPresenter(mRetrofit);
  }
}
