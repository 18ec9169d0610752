/*
 * Builds BrandDetailPresent instances for Dagger from a RetrofitHelper. get() and provideInstance
 * resolve the helper from the stored provider and construct a fresh presenter on every call.
 * newBrandDetailPresent skips the provider and uses a helper the caller already holds.
 */
package com.talravel.aidata.mvp.zhikuan.brand.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandDetailPresent_Factory implements Factory<BrandDetailPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public BrandDetailPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public BrandDetailPresent get() {
    // Nothing is cached here: two get() calls yield two distinct presenters, though they may share
    // one helper if its provider is scoped.
    return provideInstance(mRetrofitHelperProvider);
  }

  public static BrandDetailPresent provideInstance(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new BrandDetailPresent(mRetrofitHelperProvider.get());
  }

  public static BrandDetailPresent_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new BrandDetailPresent_Factory(mRetrofitHelperProvider);
  }

  /** Proxies {@link BrandDetailPresent#BrandDetailPresent(RetrofitHelper)}. */
  public static BrandDetailPresent newBrandDetailPresent(RetrofitHelper getRetrofitHelper) {
    return new BrandDetailPresent(getRetrofitHelper);
  }
}
