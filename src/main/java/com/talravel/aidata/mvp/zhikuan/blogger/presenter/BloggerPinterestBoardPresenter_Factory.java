/*
 * Supplies BloggerPinterestBoardPresenter objects to Dagger: the factory keeps a RetrofitHelper
 * provider, and each get() passes it to provideInstance, which obtains a helper and constructs a
 * presenter with it.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloggerPinterestBoardPresenter_Factory implements Factory<BloggerPinterestBoardPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public BloggerPinterestBoardPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public BloggerPinterestBoardPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static BloggerPinterestBoardPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerPinterestBoardPresenter(mRetrofitProvider.get());
  }

  /**
   * Wraps the provider without reading it, so the helper is obtained later, on each get() call.
   */
  public static BloggerPinterestBoardPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerPinterestBoardPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Bypasses the provider entirely and constructs the presenter from the given helper.
   */
  public static BloggerPinterestBoardPresenter newBloggerPinterestBoardPresenter(
      RetrofitHelper mRetrofit) {
    return new BloggerPinterestBoardPresenter(mRetrofit);
  }
}
