/*
 * Creates BrandTrendSimpleListPresent for Dagger. A factory built by the constructor or by create
 * keeps a RetrofitHelper provider, and get() routes through provideInstance, which resolves the
 * helper and constructs the presenter. newBrandTrendSimpleListPresent does the same construction
 * from a helper that has already been obtained.
 */
package com.talravel.aidata.mvp.zhikuan.trend.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandTrendSimpleListPresent_Factory implements Factory<BrandTrendSimpleListPresent> {
  /**
   * Not queried at construction; each get() triggers one provider.get().
   */
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public BrandTrendSimpleListPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public BrandTrendSimpleListPresent get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  /**
   * Static, so code holding only a provider can build a presenter without making a factory.
   */
  public static BrandTrendSimpleListPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new BrandTrendSimpleListPresent(mRetrofitHelperProvider.get());
  }

  public static BrandTrendSimpleListPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new BrandTrendSimpleListPresent_Factory(mRetrofitHelperProvider);
  }

  public static BrandTrendSimpleListPresent newBrandTrendSimpleListPresent(
      RetrofitHelper mRetrofitHelper) {
    return new BrandTrendSimpleListPresent(mRetrofitHelper);
  }
}
