/*
 * Supplies SearchPinterestBoardPresenter instances backed by a RetrofitHelper. Callers either
 * obtain a factory through create and call get, which pulls the helper from the provider, or call
 * newSearchPinterestBoardPresenter with a helper they already hold.
 */
package com.talravel.aidata.mvp.aidata.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPinterestBoardPresenter_Factory implements Factory<SearchPinterestBoardPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public SearchPinterestBoardPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public SearchPinterestBoardPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static SearchPinterestBoardPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The factory asks the provider once per presenter and keeps no result, so two get() calls
    // make two presenters.
    return new SearchPinterestBoardPresenter(mRetrofitProvider.get());
  }

  public static SearchPinterestBoardPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new SearchPinterestBoardPresenter_Factory(mRetrofitProvider);
  }

  public static SearchPinterestBoardPresenter newSearchPinterestBoardPresenter(
      RetrofitHelper mRetrofit) {
    return new SearchPinterestBoardPresenter(mRetrofit);
  }
}
