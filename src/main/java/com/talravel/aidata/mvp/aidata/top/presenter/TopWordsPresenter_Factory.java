/*
 * Builds TopWordsPresenter objects for Dagger from a RetrofitHelper provider held in the single
 * final field. get() forwards to provideInstance, which queries the provider and constructs a new
 * presenter each time; newTopWordsPresenter constructs one from a helper already obtained.
 */
package com.talravel.aidata.mvp.aidata.top.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopWordsPresenter_Factory implements Factory<TopWordsPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TopWordsPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TopWordsPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TopWordsPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // No caching happens here, so each get() yields a different presenter.
    return new TopWordsPresenter(mRetrofitProvider.get());
  }

  public static TopWordsPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new TopWordsPresenter_Factory(mRetrofitProvider);
  }

  public static TopWordsPresenter newTopWordsPresenter(RetrofitHelper mRetrofit) {
    return new TopWordsPresenter(mRetrofit);
  }
}
