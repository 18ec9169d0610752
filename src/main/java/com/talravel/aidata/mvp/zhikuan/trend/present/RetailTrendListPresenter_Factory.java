/*
 * Produces RetailTrendListPresenter objects from a RetrofitHelper provider. Calling get() runs
 * provideInstance, which fetches one helper from the provider and constructs the presenter with
 * it; create builds the factory around the provider, and newRetailTrendListPresenter uses a
 * supplied helper.
 */
package com.talravel.aidata.mvp.zhikuan.trend.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetailTrendListPresenter_Factory implements Factory<RetailTrendListPresenter> {
  /**
   * Only the provider is kept; a helper is obtained separately for each presenter built through
   * get().
   */
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public RetailTrendListPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public RetailTrendListPresenter get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static RetailTrendListPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new RetailTrendListPresenter(mRetrofitHelperProvider.get());
  }

  public static RetailTrendListPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new RetailTrendListPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Skips provider lookup, so the caller controls the helper instance directly.
   */
  public static RetailTrendListPresenter newRetailTrendListPresenter(
      RetrofitHelper mRetrofitHelper) {
    return new RetailTrendListPresenter(mRetrofitHelper);
  }
}
