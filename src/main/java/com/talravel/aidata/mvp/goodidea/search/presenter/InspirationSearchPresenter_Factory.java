/*
 * Supplies InspirationSearchPresenter objects for Dagger from a Provider of RetrofitHelper. get()
 * calls provideInstance, which reads the provider once and constructs a new presenter, so repeated
 * get() calls never return the same presenter object.
 */
package com.talravel.aidata.mvp.goodidea.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspirationSearchPresenter_Factory implements Factory<InspirationSearchPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public InspirationSearchPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public InspirationSearchPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static InspirationSearchPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new InspirationSearchPresenter(mRetrofitProvider.get());
  }

  public static InspirationSearchPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new InspirationSearchPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Bypasses the provider; the given RetrofitHelper goes straight to the presenter's constructor,
   * so the caller decides which helper the presenter receives.
   */
  public static InspirationSearchPresenter newInspirationSearchPresenter(RetrofitHelper mRetrofit) {
    return new InspirationSearchPresenter(mRetrofit);
  }
}
