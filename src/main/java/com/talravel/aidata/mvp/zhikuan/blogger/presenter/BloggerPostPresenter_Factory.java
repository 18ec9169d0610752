/*
 * Creates BloggerPostPresenter instances from a RetrofitHelper provider, with get() delegating to
 * the static provideInstance so both paths build the presenter the same way.
 * newBloggerPostPresenter takes the helper itself.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.presenter;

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

  /**
   * Reads the provider and constructs a new presenter on every call; whether the helper is shared
   * depends on the provider.
   */
  public static BloggerPostPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerPostPresenter(mRetrofitProvider.get());
  }

  public static BloggerPostPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerPostPresenter_Factory(mRetrofitProvider);
  }

  public static BloggerPostPresenter newBloggerPostPresenter(RetrofitHelper mRetrofit) {
    return new BloggerPostPresenter(mRetrofit);
  }
}
