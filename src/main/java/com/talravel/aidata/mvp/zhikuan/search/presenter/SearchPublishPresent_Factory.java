/*
 * Supplies SearchPublishPresent objects. The factory keeps a RetrofitHelper provider, and get()
 * hands it to provideInstance, which resolves one helper and constructs the presenter with it.
 * create and newSearchPublishPresent are static shortcuts for wrapping a provider or building
 * directly from a helper.
 */
package com.talravel.aidata.mvp.zhikuan.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPublishPresent_Factory implements Factory<SearchPublishPresent> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public SearchPublishPresent_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public SearchPublishPresent get() {
    // Goes through the static method so the instance path and the static path build presenters the
    // same way.
    return provideInstance(mRetrofitProvider);
  }

  public static SearchPublishPresent provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new SearchPublishPresent(mRetrofitProvider.get());
  }

  public static SearchPublishPresent_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new SearchPublishPresent_Factory(mRetrofitProvider);
  }

  /**
   * Builds without the factory's provider, using whatever helper the caller passes in.
   */
  public static SearchPublishPresent newSearchPublishPresent(RetrofitHelper mRetrofit) {
    return new SearchPublishPresent(mRetrofit);
  }
}
