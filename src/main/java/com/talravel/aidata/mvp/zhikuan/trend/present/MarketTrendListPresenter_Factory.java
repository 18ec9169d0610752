/*
 * Constructs MarketTrendListPresenter instances from a RetrofitHelper provider. get() delegates to
 * provideInstance, which asks the provider for a helper and hands it to the constructor; create
 * only wraps the provider, and newMarketTrendListPresenter accepts a helper directly.
 */
package com.talravel.aidata.mvp.zhikuan.trend.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketTrendListPresenter_Factory implements Factory<MarketTrendListPresenter> {
  /**
   * Held as a provider; a helper is requested on each get() rather than cached here.
   */
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public MarketTrendListPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public MarketTrendListPresenter get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static MarketTrendListPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MarketTrendListPresenter(mRetrofitHelperProvider.get());
  }

  public static MarketTrendListPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MarketTrendListPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Bypasses the provider, so the caller decides which helper instance the presenter receives.
   */
  public static MarketTrendListPresenter newMarketTrendListPresenter(RetrofitHelper mRetrofitHelper
      ) {
    return new MarketTrendListPresenter(mRetrofitHelper);
  }
}
