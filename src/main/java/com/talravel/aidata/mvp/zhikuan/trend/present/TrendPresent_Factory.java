/*
 * Creates TrendPresent instances for Dagger from a RetrofitHelper provider. get() calls
 * provideInstance, which resolves the helper and constructs the presenter, while newTrendPresent
 * builds one from a helper the caller supplies.
 */
package com.talravel.aidata.mvp.zhikuan.trend.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrendPresent_Factory implements Factory<TrendPresent> {
  /**
   * Stored unresolved and queried once per get().
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TrendPresent_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TrendPresent get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * A static helper so that code holding only a provider can build a TrendPresent without creating
   * a factory.
   */
  public static TrendPresent provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new TrendPresent(mRetrofitProvider.get());
  }

  public static TrendPresent_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new TrendPresent_Factory(mRetrofitProvider);
  }

  public static TrendPresent newTrendPresent(RetrofitHelper mRetrofit) {
    return new TrendPresent(mRetrofit);
  }
}
