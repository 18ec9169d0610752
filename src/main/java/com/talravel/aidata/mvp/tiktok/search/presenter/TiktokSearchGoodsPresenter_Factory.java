/*
 * Supplies TiktokSearchGoodsPresenter objects to the injection container: create stores a
 * RetrofitHelper provider, and each get call builds a presenter from the helper that provider
 * returns at that moment.
 */
package com.talravel.aidata.mvp.tiktok.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiktokSearchGoodsPresenter_Factory implements Factory<TiktokSearchGoodsPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TiktokSearchGoodsPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TiktokSearchGoodsPresenter get() {
    // Every call yields a new presenter through provideInstance; whether helpers are shared
    // depends only on the provider.
    return provideInstance(mRetrofitProvider);
  }

  public static TiktokSearchGoodsPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokSearchGoodsPresenter(mRetrofitProvider.get());
  }

  public static TiktokSearchGoodsPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokSearchGoodsPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Builds directly from a ready helper, skipping the provider.
   */
  public static TiktokSearchGoodsPresenter newTiktokSearchGoodsPresenter(RetrofitHelper mRetrofit) {
    return new TiktokSearchGoodsPresenter(mRetrofit);
  }
}
