/*
 * Builds SearchInsPresenter objects around a RetrofitHelper from the stored provider. get() and
 * provideInstance take the provider path, create wraps a provider in a new factory, and
 * newSearchInsPresenter accepts a ready helper.
 */
package com.talravel.aidata.mvp.aidata.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchInsPresenter_Factory implements Factory<SearchInsPresenter> {
  /**
   * Its name differs from the sibling factories, but it plays the same role as the only dependency
   * source for presenters built through get().
   */
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SearchInsPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SearchInsPresenter get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static SearchInsPresenter provideInstance(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SearchInsPresenter(mRetrofitHelperProvider.get());
  }

  public static SearchInsPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SearchInsPresenter_Factory(mRetrofitHelperProvider);
  }

  public static SearchInsPresenter newSearchInsPresenter(RetrofitHelper mRetrofitHelper) {
    return new SearchInsPresenter(mRetrofitHelper);
  }
}
