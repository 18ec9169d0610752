/*
 * Builds DetailPresellPresenter objects as a Dagger Factory. get and provideInstance draw a
 * RetrofitHelper from the stored provider for each new presenter, while newDetailPresellPresenter
 * builds one from a helper the caller supplies.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailPresellPresenter_Factory implements Factory<DetailPresellPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public DetailPresellPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public DetailPresellPresenter get() {
    // Never cached: two get calls give two distinct presenters.
    return provideInstance(mRetrofitProvider);
  }

  public static DetailPresellPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new DetailPresellPresenter(mRetrofitProvider.get());
  }

  public static DetailPresellPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new DetailPresellPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Provider-free path that uses the helper exactly as given.
   */
  public static DetailPresellPresenter newDetailPresellPresenter(RetrofitHelper mRetrofit) {
    return new DetailPresellPresenter(mRetrofit);
  }
}
