/*
 * Produces SearchGoodsPresenter objects for Dagger, each built around a RetrofitHelper. The
 * factory keeps the helper provider, get() routes through provideInstance, and
 * newSearchGoodsPresenter builds a presenter from an existing helper.
 */
package com.talravel.aidata.mvp.aidata.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchGoodsPresenter_Factory implements Factory<SearchGoodsPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public SearchGoodsPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public SearchGoodsPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Each call reads the provider once and builds a new presenter, so whether the helper is shared
   * depends on the provider.
   */
  public static SearchGoodsPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new SearchGoodsPresenter(mRetrofitProvider.get());
  }

  public static SearchGoodsPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new SearchGoodsPresenter_Factory(mRetrofitProvider);
  }

  public static SearchGoodsPresenter newSearchGoodsPresenter(RetrofitHelper mRetrofit) {
    return new SearchGoodsPresenter(mRetrofit);
  }
}
