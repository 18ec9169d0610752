/*
 * Supplies TotalSearchItemSubPresenter objects, each built with a RetrofitHelper. The instance
 * method get() defers to the static provideInstance, which reads the held provider, while
 * newTotalSearchItemSubPresenter builds one from a helper passed in.
 */
package com.talravel.aidata.mvp.aidata.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotalSearchItemSubPresenter_Factory implements Factory<TotalSearchItemSubPresenter> {
  /**
   * Set once in the constructor and only read afterwards, so one factory always draws helpers from
   * the same provider.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TotalSearchItemSubPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TotalSearchItemSubPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TotalSearchItemSubPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TotalSearchItemSubPresenter(mRetrofitProvider.get());
  }

  public static TotalSearchItemSubPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TotalSearchItemSubPresenter_Factory(mRetrofitProvider);
  }

  public static TotalSearchItemSubPresenter newTotalSearchItemSubPresenter(RetrofitHelper mRetrofit) {
    return new TotalSearchItemSubPresenter(mRetrofit);
  }
}
