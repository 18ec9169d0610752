/*
 * Builds FindInspirationPresenter objects, each constructed with a RetrofitHelper pulled from a
 * stored provider. Callers wrap the provider once through create and then call get for each
 * presenter, while newFindInspirationPresenter takes a helper directly.
 */
package com.talravel.aidata.mvp.aidata.report.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindInspirationPresenter_Factory implements Factory<FindInspirationPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public FindInspirationPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public FindInspirationPresenter get() {
    // Each call returns a new presenter and asks the provider again; nothing is cached here.
    return provideInstance(mRetrofitProvider);
  }

  public static FindInspirationPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new FindInspirationPresenter(mRetrofitProvider.get());
  }

  public static FindInspirationPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new FindInspirationPresenter_Factory(mRetrofitProvider);
  }

  public static FindInspirationPresenter newFindInspirationPresenter(RetrofitHelper mRetrofit) {
    return new FindInspirationPresenter(mRetrofit);
  }
}
