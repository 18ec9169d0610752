/*
 * Produces BloggerDetailPresent objects from a RetrofitHelper provider: create stores the
 * provider, and get() goes through provideInstance, which reads it and builds a presenter.
 * newBloggerDetailPresent builds one from a helper passed in directly.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloggerDetailPresent_Factory implements Factory<BloggerDetailPresent> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public BloggerDetailPresent_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public BloggerDetailPresent get() {
    // Each get() builds a separate presenter, because this factory caches no instance.
    return provideInstance(mRetrofitProvider);
  }

  public static BloggerDetailPresent provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerDetailPresent(mRetrofitProvider.get());
  }

  public static BloggerDetailPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerDetailPresent_Factory(mRetrofitProvider);
  }

  public static BloggerDetailPresent newBloggerDetailPresent(RetrofitHelper mRetrofit) {
    return new BloggerDetailPresent(mRetrofit);
  }
}
