/*
 * Constructs BloggerPostsSearchPresenter objects, each wrapping a RetrofitHelper. The static
 * create and provideInstance let callers work from a provider without holding a factory instance,
 * and get() is a thin instance wrapper over provideInstance.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.present;

import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerPostsSearchPresenter;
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
    return provideInstance(mRetrofitProvider);
  }

  public static BloggerPostsSearchPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper comes from the provider on every build; an exception thrown by the provider
    // propagates out of get(), and a null it returns is passed straight to the constructor.
    return new BloggerPostsSearchPresenter(mRetrofitProvider.get());
  }

  public static BloggerPostsSearchPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerPostsSearchPresenter_Factory(mRetrofitProvider);
  }

  public static BloggerPostsSearchPresenter newBloggerPostsSearchPresenter(
      RetrofitHelper mRetrofit) {
    return new BloggerPostsSearchPresenter(mRetrofit);
  }
}
