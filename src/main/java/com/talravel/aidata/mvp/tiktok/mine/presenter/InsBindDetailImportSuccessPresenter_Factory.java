/*
 * Builds InsBindDetailImportSuccessPresenter objects for Dagger. The presenter's only constructor
 * argument is a RetrofitHelper drawn from the stored provider on each get.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsBindDetailImportSuccessPresenter_Factory implements Factory<InsBindDetailImportSuccessPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public InsBindDetailImportSuccessPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  /**
   * Two calls return two distinct presenter objects, since provideInstance always runs new.
   */
  @Override
  public InsBindDetailImportSuccessPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static InsBindDetailImportSuccessPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new InsBindDetailImportSuccessPresenter(mRetrofitProvider.get());
  }

  public static InsBindDetailImportSuccessPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new InsBindDetailImportSuccessPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Does not use the provider field, so it can be called without any factory instance.
   */
  public static InsBindDetailImportSuccessPresenter newInsBindDetailImportSuccessPresenter(
      RetrofitHelper mRetrofit) {
    return new InsBindDetailImportSuccessPresenter(mRetrofit);
  }
}
