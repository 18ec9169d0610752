/*
 * Creates SearchTopicPresent objects backed by a RetrofitHelper. get() calls provideInstance,
 * which asks the stored provider for a helper and passes it to the presenter's constructor. create
 * wraps a provider in a new factory, and newSearchTopicPresent constructs directly from a given
 * helper.
 */
package com.talravel.aidata.mvp.zhikuan.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchTopicPresent_Factory implements Factory<SearchTopicPresent> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public SearchTopicPresent_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public SearchTopicPresent get() {
    // A new SearchTopicPresent is returned on every call.
    return provideInstance(mRetrofitProvider);
  }

  public static SearchTopicPresent provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new SearchTopicPresent(mRetrofitProvider.get());
  }

  public static SearchTopicPresent_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new SearchTopicPresent_Factory(mRetrofitProvider);
  }

  /**
   * Bypasses the provider, so the helper's lifetime is entirely up to the caller.
   */
  public static SearchTopicPresent newSearchTopicPresent(RetrofitHelper mRetrofit) {
    return new SearchTopicPresent(mRetrofit);
  }
}
