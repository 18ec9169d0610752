/*
 * Creates SearchPresenter objects, each constructed with a RetrofitHelper that the factory pulls
 * from its provider when get() runs. A static shortcut serves callers that hold a helper directly.
 */
package com.talravel.aidata.mvp.aidata.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public SearchPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public SearchPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static SearchPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new SearchPresenter(mRetrofitProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the dependency-free factories that reuse a single
   * instance.
   */
  public static SearchPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new SearchPresenter_Factory(mRetrofitProvider);
  }

  public static SearchPresenter newSearchPresenter(RetrofitHelper mRetrofit) {
    return new SearchPresenter(mRetrofit);
  }
}
