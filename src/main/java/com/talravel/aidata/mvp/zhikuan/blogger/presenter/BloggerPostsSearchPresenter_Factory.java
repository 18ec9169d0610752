/*
 * Makes BloggerPostsSearchPresenter objects for Dagger, each built around one RetrofitHelper drawn
 * from the stored provider when get() runs.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloggerPostsSearchPresenter_Factory implements Factory<BloggerPostsSearchPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public BloggerPostsSearchPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public BloggerPostsSearchPresenter get() {
    // Forwards to provideInstance, so two get() calls return two distinct presenter objects.
    return provideInstance(mRetrofitProvider);
  }

  public static BloggerPostsSearchPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerPostsSearchPresenter(mRetrofitProvider.get());
  }

  public static BloggerPostsSearchPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerPostsSearchPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Takes a ready helper instead of a provider, for callers that build the presenter outside the
   * provider chain; the presenter is constructed the same way as in provideInstance.
   */
  public static BloggerPostsSearchPresenter newBloggerPostsSearchPresenter(RetrofitHelper mRetrofit) {
    return new BloggerPostsSearchPresenter(mRetrofit);
  }
}
