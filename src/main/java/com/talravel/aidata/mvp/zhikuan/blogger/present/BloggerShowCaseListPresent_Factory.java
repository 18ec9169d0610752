/*
 * Creates BloggerShowCaseListPresent objects around a RetrofitHelper; get() and provideInstance
 * resolve the helper through the stored provider, while newBloggerShowCaseListPresent takes one
 * the caller supplies directly.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.present;

import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerShowCaseListPresent;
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
    // Delegating to the static provideInstance keeps one construction path shared by instance and
    // static callers; nothing is stored, so each call returns a new presenter.
    return provideInstance(mRetrofitProvider);
  }

  public static BloggerShowCaseListPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerShowCaseListPresent(mRetrofitProvider.get());
  }

  public static BloggerShowCaseListPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerShowCaseListPresent_Factory(mRetrofitProvider);
  }

  public static BloggerShowCaseListPresent newBloggerShowCaseListPresent(
      RetrofitHelper mRetrofit) {
    return new BloggerShowCaseListPresent(mRetrofit);
  }
}
