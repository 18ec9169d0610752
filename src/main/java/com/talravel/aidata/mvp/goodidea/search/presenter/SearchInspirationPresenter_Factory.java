/*
 * Supplies SearchInspirationPresenter objects for Dagger from a Provider of RetrofitHelper. get(),
 * through the static provideInstance, reads the provider once per call and constructs a new
 * presenter, while create wraps a provider in a new factory.
 */
package com.talravel.aidata.mvp.goodidea.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchInspirationPresenter_Factory implements Factory<SearchInspirationPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public SearchInspirationPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public SearchInspirationPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static SearchInspirationPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new SearchInspirationPresenter(mRetrofitProvider.get());
  }

  public static SearchInspirationPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new SearchInspirationPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Takes a RetrofitHelper directly, so no provider is involved and the caller controls which
   * helper the presenter gets.
   */
  public static SearchInspirationPresenter newSearchInspirationPresenter(RetrofitHelper mRetrofit) {
    return new SearchInspirationPresenter(mRetrofit);
  }
}
