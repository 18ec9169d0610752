/*
 * Builds BloggerShowCaseListPresent objects for Dagger from a RetrofitHelper provider, creating
 * one presenter per get() call. newBloggerShowCaseListPresent does the same construction when the
 * caller already holds a helper.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloggerShowCaseListPresent_Factory implements Factory<BloggerShowCaseListPresent> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public BloggerShowCaseListPresent_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public BloggerShowCaseListPresent get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Reads the provider only here, at build time, so any failure in the provider shows up when a
   * presenter is requested, not when the factory is created.
   */
  public static BloggerShowCaseListPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerShowCaseListPresent(mRetrofitProvider.get());
  }

  public static BloggerShowCaseListPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerShowCaseListPresent_Factory(mRetrofitProvider);
  }

  public static BloggerShowCaseListPresent newBloggerShowCaseListPresent(RetrofitHelper mRetrofit) {
    return new BloggerShowCaseListPresent(mRetrofit);
  }
}
