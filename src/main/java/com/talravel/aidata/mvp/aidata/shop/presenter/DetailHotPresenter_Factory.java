/*
 * Builds DetailHotPresenter objects as a Dagger Factory. get calls provideInstance, which reads a
 * RetrofitHelper from the stored provider for the constructor; newDetailHotPresenter accepts the
 * helper itself.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailHotPresenter_Factory implements Factory<DetailHotPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public DetailHotPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public DetailHotPresenter get() {
    // Each get builds a new presenter; nothing is stored between calls.
    return provideInstance(mRetrofitProvider);
  }

  public static DetailHotPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new DetailHotPresenter(mRetrofitProvider.get());
  }

  public static DetailHotPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new DetailHotPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Bypasses the provider and uses the helper given.
   */
  public static DetailHotPresenter newDetailHotPresenter(RetrofitHelper mRetrofit) {
    return new DetailHotPresenter(mRetrofit);
  }
}
