/*
 * Supplies InsBindDetailImportErrorPresenter instances to Dagger. The factory keeps one
 * RetrofitHelper provider, and both create and the constructor just store it. get delegates to the
 * static provideInstance, which resolves a helper and hands it to the presenter constructor.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsBindDetailImportErrorPresenter_Factory implements Factory<InsBindDetailImportErrorPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public InsBindDetailImportErrorPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public InsBindDetailImportErrorPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static InsBindDetailImportErrorPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new InsBindDetailImportErrorPresenter(mRetrofitProvider.get());
  }

  public static InsBindDetailImportErrorPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new InsBindDetailImportErrorPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Performs the same construction as provideInstance, but takes the helper directly instead of
   * through a provider.
   */
  public static InsBindDetailImportErrorPresenter newInsBindDetailImportErrorPresenter(
      RetrofitHelper mRetrofit) {
    return new InsBindDetailImportErrorPresenter(mRetrofit);
  }
}
