/*
 * Builds FashionShootsDetailPresenter objects for Dagger from a RetrofitHelper provider. get
 * delegates to the static provideInstance, which resolves the helper and calls the presenter's
 * constructor. create wraps a provider in a factory, and newFashionShootsDetailPresenter builds a
 * presenter from a helper the caller already holds.
 */
package com.talravel.aidata.mvp.zhikuan.fashion_shoots.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FashionShootsDetailPresenter_Factory implements Factory<FashionShootsDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public FashionShootsDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public FashionShootsDetailPresenter get() {
    // The helper is resolved on every call, and provideInstance always uses new, so each get()
    // yields a separate presenter.
    return provideInstance(mRetrofitHelperProvider);
  }

  public static FashionShootsDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FashionShootsDetailPresenter(mRetrofitHelperProvider.get());
  }

  public static FashionShootsDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FashionShootsDetailPresenter_Factory(mRetrofitHelperProvider);
  }

  public static FashionShootsDetailPresenter newFashionShootsDetailPresenter(
      RetrofitHelper mRetrofitHelper) {
    return new FashionShootsDetailPresenter(mRetrofitHelper);
  }
}
