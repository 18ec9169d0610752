/*
 * Builds DetailNewPresenter objects as a Dagger Factory. get routes through provideInstance, which
 * reads a RetrofitHelper from the stored provider; newDetailNewPresenter takes the helper as an
 * argument.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailNewPresenter_Factory implements Factory<DetailNewPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public DetailNewPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public DetailNewPresenter get() {
    // Each get constructs a separate presenter, since this class caches nothing.
    return provideInstance(mRetrofitProvider);
  }

  public static DetailNewPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new DetailNewPresenter(mRetrofitProvider.get());
  }

  public static DetailNewPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new DetailNewPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Skips the provider and uses the helper passed in.
   */
  public static DetailNewPresenter newDetailNewPresenter(RetrofitHelper mRetrofit) {
    return new DetailNewPresenter(mRetrofit);
  }
}
