/*
 * Produces BrandTrendListPresent objects from a RetrofitHelper provider. Each get() goes through
 * provideInstance, which resolves the helper once and passes it to the constructor;
 * newBrandTrendListPresent takes an already-resolved helper instead.
 */
package com.talravel.aidata.mvp.zhikuan.trend.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandTrendListPresent_Factory implements Factory<BrandTrendListPresent> {
  /**
   * Stored unresolved; resolution happens inside provideInstance on each request.
   */
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public BrandTrendListPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public BrandTrendListPresent get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static BrandTrendListPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new BrandTrendListPresent(mRetrofitHelperProvider.get());
  }

  public static BrandTrendListPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new BrandTrendListPresent_Factory(mRetrofitHelperProvider);
  }

  /**
   * Direct construction for callers that already have a helper in hand.
   */
  public static BrandTrendListPresent newBrandTrendListPresent(RetrofitHelper mRetrofitHelper) {
    return new BrandTrendListPresent(mRetrofitHelper);
  }
}
