/*
 * Builds HotBrandDetailPresent instances for Dagger, each wired to a RetrofitHelper taken from the
 * provider held by the factory. get forwards to the static provideInstance, while create and
 * newHotBrandDetailPresent offer the provider-based and the direct construction paths.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotBrandDetailPresent_Factory implements Factory<HotBrandDetailPresent> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HotBrandDetailPresent_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HotBrandDetailPresent get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HotBrandDetailPresent provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new HotBrandDetailPresent(mRetrofitProvider.get());
  }

  public static HotBrandDetailPresent_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new HotBrandDetailPresent_Factory(mRetrofitProvider);
  }

  /**
   * This bypasses the provider, so the caller must supply the helper instance itself.
   */
  public static HotBrandDetailPresent newHotBrandDetailPresent(RetrofitHelper mRetrofit) {
    return new HotBrandDetailPresent(mRetrofit);
  }
}
