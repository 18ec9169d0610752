/*
 * Produces SearchShopPresenter instances for Dagger. The factory holds a RetrofitHelper provider,
 * and get() forwards to provideInstance, which reads the provider and passes the helper to the
 * presenter's constructor.
 */
package com.talravel.aidata.mvp.aidata.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchShopPresenter_Factory implements Factory<SearchShopPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public SearchShopPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public SearchShopPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static SearchShopPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new SearchShopPresenter(mRetrofitProvider.get());
  }

  public static SearchShopPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new SearchShopPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Bypasses the provider entirely, so the caller decides which RetrofitHelper the presenter
   * receives.
   */
  public static SearchShopPresenter newSearchShopPresenter(RetrofitHelper mRetrofit) {
    return new SearchShopPresenter(mRetrofit);
  }
}
