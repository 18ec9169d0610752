/*
 * Creates BrandMainDetailPresent objects for Dagger, each constructed with a RetrofitHelper. The
 * factory stores a helper provider when it is created. get() delegates to the static
 * provideInstance, which resolves that provider and calls the constructor, so each call gives a
 * new presenter.
 */
package com.talravel.aidata.mvp.zhikuan.brand.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandMainDetailPresent_Factory implements Factory<BrandMainDetailPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public BrandMainDetailPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public BrandMainDetailPresent get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static BrandMainDetailPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // The helper is fetched inside this call rather than when the factory was made, so a failing
    // provider surfaces at get(), not at create.
    return new BrandMainDetailPresent(mRetrofitHelperProvider.get());
  }

  public static BrandMainDetailPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new BrandMainDetailPresent_Factory(mRetrofitHelperProvider);
  }

  /** Proxies {@link BrandMainDetailPresent#BrandMainDetailPresent(RetrofitHelper)}. */
  public static BrandMainDetailPresent newBrandMainDetailPresent(RetrofitHelper getRetrofitHelper) {
    return new BrandMainDetailPresent(getRetrofitHelper);
  }
}
