/*
 * Supplies XhsBindDetailImportErrorPresenter objects to Dagger. The constructor and create only
 * store the RetrofitHelper provider. get passes the provider to provideInstance, which resolves a
 * helper and constructs a new presenter with it, and the last static method builds one from a
 * helper supplied directly.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XhsBindDetailImportErrorPresenter_Factory implements Factory<XhsBindDetailImportErrorPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public XhsBindDetailImportErrorPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public XhsBindDetailImportErrorPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * A null provider argument throws a NullPointerException at the get call.
   */
  public static XhsBindDetailImportErrorPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new XhsBindDetailImportErrorPresenter(mRetrofitProvider.get());
  }

  public static XhsBindDetailImportErrorPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new XhsBindDetailImportErrorPresenter_Factory(mRetrofitProvider);
  }

  public static XhsBindDetailImportErrorPresenter newXhsBindDetailImportErrorPresenter(
      RetrofitHelper mRetrofit) {
    return new XhsBindDetailImportErrorPresenter(mRetrofit);
  }
}
