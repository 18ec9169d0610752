/*
 * Builds BloggerPostPresenter objects from a RetrofitHelper, either through the provider held by a
 * factory instance (get and provideInstance) or directly from a supplied helper
 * (newBloggerPostPresenter).
 */
package com.talravel.aidata.mvp.zhikuan.blogger.present;

import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerPostPresenter;
import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloggerPostPresenter_Factory implements Factory<BloggerPostPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public BloggerPostPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public BloggerPostPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static BloggerPostPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Each call builds a separate presenter; two get() calls yield two distinct objects even when
    // the provider hands back the same helper both times.
    return new BloggerPostPresenter(mRetrofitProvider.get());
  }

  public static BloggerPostPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerPostPresenter_Factory(mRetrofitProvider);
  }

  public static BloggerPostPresenter newBloggerPostPresenter(RetrofitHelper mRetrofit) {
    return new BloggerPostPresenter(mRetrofit);
  }
}
