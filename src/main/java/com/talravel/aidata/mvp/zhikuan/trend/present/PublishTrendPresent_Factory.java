/*
 * Builds PublishTrendPresent instances for Dagger. The stored RetrofitHelper provider is resolved
 * inside provideInstance each time get() runs, and the resolved helper is passed to the
 * constructor. newPublishTrendPresent constructs from an existing helper instead.
 */
package com.talravel.aidata.mvp.zhikuan.trend.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishTrendPresent_Factory implements Factory<PublishTrendPresent> {
  /**
   * Resolution is deferred until get(), so creating the factory does not require a helper yet.
   */
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public PublishTrendPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public PublishTrendPresent get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static PublishTrendPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new PublishTrendPresent(mRetrofitHelperProvider.get());
  }

  public static PublishTrendPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new PublishTrendPresent_Factory(mRetrofitHelperProvider);
  }

  /**
   * Takes the helper as given and does not consult any provider.
   */
  public static PublishTrendPresent newPublishTrendPresent(RetrofitHelper mRetrofitHelper) {
    return new PublishTrendPresent(mRetrofitHelper);
  }
}
