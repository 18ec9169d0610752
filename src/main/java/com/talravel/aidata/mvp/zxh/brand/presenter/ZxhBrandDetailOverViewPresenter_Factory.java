/*
 * Builds ZxhBrandDetailOverViewPresenter objects for Dagger, each from a RetrofitHelper taken from
 * the stored provider. get() delegates to the static provideInstance, create wraps a provider in a
 * new factory, and newZxhBrandDetailOverViewPresenter builds from a helper that is already in
 * hand.
 */
package com.talravel.aidata.mvp.zxh.brand.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZxhBrandDetailOverViewPresenter_Factory implements Factory<ZxhBrandDetailOverViewPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ZxhBrandDetailOverViewPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ZxhBrandDetailOverViewPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static ZxhBrandDetailOverViewPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The provider is asked on every call, so whether presenters share one helper depends on that
    // provider's scope.
    return new ZxhBrandDetailOverViewPresenter(mRetrofitProvider.get());
  }

  public static ZxhBrandDetailOverViewPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZxhBrandDetailOverViewPresenter_Factory(mRetrofitProvider);
  }

  public static ZxhBrandDetailOverViewPresenter newZxhBrandDetailOverViewPresenter(
      RetrofitHelper mRetrofit) {
    return new ZxhBrandDetailOverViewPresenter(mRetrofit);
  }
}
