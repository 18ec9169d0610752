/*
 * Creates BloggerDetailPresent objects, each given a RetrofitHelper; create wraps a provider in a
 * factory whose get() resolves the helper and builds a new presenter on every call.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.present;

import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerDetailPresent;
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
    return provideInstance(mRetrofitProvider);
  }

  public static BloggerDetailPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerDetailPresent(mRetrofitProvider.get());
  }

  public static BloggerDetailPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerDetailPresent_Factory(mRetrofitProvider);
  }

  /**
   * Bypasses the provider for callers that already have a RetrofitHelper, constructing the
   * presenter exactly as provideInstance does after its get() call.
   */
  public static BloggerDetailPresent newBloggerDetailPresent(RetrofitHelper mRetrofit) {
    return new BloggerDetailPresent(mRetrofit);
  }
}
