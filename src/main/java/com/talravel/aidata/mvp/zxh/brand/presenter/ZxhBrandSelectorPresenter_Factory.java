/*
 * Creates ZxhBrandSelectorPresenter objects for Dagger from a stored RetrofitHelper provider, and
 * get(), provideInstance and the static builder all end in the same constructor call.
 */
package com.talravel.aidata.mvp.zxh.brand.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZxhBrandSelectorPresenter_Factory implements Factory<ZxhBrandSelectorPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ZxhBrandSelectorPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ZxhBrandSelectorPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static ZxhBrandSelectorPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The provider is queried once per presenter, so a new presenter is returned every time while
    // reuse of the helper depends on the provider.
    return new ZxhBrandSelectorPresenter(mRetrofitProvider.get());
  }

  public static ZxhBrandSelectorPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZxhBrandSelectorPresenter_Factory(mRetrofitProvider);
  }

  public static ZxhBrandSelectorPresenter newZxhBrandSelectorPresenter(RetrofitHelper mRetrofit) {
    return new ZxhBrandSelectorPresenter(mRetrofit);
  }
}
