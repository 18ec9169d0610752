/*
 * Supplies InspirationSingleSearchPresenter objects for Dagger from a Provider of RetrofitHelper.
 * get() forwards to provideInstance, which asks the provider for one helper and constructs a new
 * presenter around it; the static newInspirationSingleSearchPresenter builds the same way from a
 * helper passed in directly.
 */
package com.talravel.aidata.mvp.goodidea.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspirationSingleSearchPresenter_Factory implements Factory<InspirationSingleSearchPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public InspirationSingleSearchPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  /**
   * No caching: two get() calls construct two presenters, each with whatever helper the provider
   * returns at that moment.
   */
  @Override
  public InspirationSingleSearchPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static InspirationSingleSearchPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new InspirationSingleSearchPresenter(mRetrofitProvider.get());
  }

  public static InspirationSingleSearchPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new InspirationSingleSearchPresenter_Factory(mRetrofitProvider);
  }

  public static InspirationSingleSearchPresenter newInspirationSingleSearchPresenter(
      RetrofitHelper mRetrofit) {
    return new InspirationSingleSearchPresenter(mRetrofit);
  }
}
