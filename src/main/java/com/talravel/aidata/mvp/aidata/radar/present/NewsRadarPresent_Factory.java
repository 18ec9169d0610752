/*
 * Builds NewsRadarPresent objects for Dagger from a RetrofitHelper. The stored provider is queried
 * each time get() runs, and newNewsRadarPresent does the same construction when a RetrofitHelper
 * is already at hand.
 */
package com.talravel.aidata.mvp.aidata.radar.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsRadarPresent_Factory implements Factory<NewsRadarPresent> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public NewsRadarPresent_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public NewsRadarPresent get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Resolves the RetrofitHelper at call time, so every call constructs a fresh presenter even if
   * the provider returns the same helper each time.
   */
  public static NewsRadarPresent provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new NewsRadarPresent(mRetrofitProvider.get());
  }

  public static NewsRadarPresent_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new NewsRadarPresent_Factory(mRetrofitProvider);
  }

  public static NewsRadarPresent newNewsRadarPresent(RetrofitHelper mRetrofit) {
    return new NewsRadarPresent(mRetrofit);
  }
}
