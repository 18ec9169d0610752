/*
 * Produces SearchBloggerPresenter objects that are each built around a RetrofitHelper. The factory
 * holds the helper's provider. get() runs provideInstance, which resolves the helper and
 * constructs the presenter. The newSearchBloggerPresenter variant takes a helper directly, and
 * create wraps a provider in a fresh factory.
 */
package com.talravel.aidata.mvp.zhikuan.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchBloggerPresenter_Factory implements Factory<SearchBloggerPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public SearchBloggerPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public SearchBloggerPresenter get() {
    // A new presenter comes back from every call, since provideInstance uses new each time.
    return provideInstance(mRetrofitProvider);
  }

  public static SearchBloggerPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // The provider is queried during this call, so helper creation happens lazily, at the point a
    // presenter is needed.
    return new SearchBloggerPresenter(mRetrofitProvider.get());
  }

  public static SearchBloggerPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new SearchBloggerPresenter_Factory(mRetrofitProvider);
  }

  public static SearchBloggerPresenter newSearchBloggerPresenter(RetrofitHelper mRetrofit) {
    return new SearchBloggerPresenter(mRetrofit);
  }
}
