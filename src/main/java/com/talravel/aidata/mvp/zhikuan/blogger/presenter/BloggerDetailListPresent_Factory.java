/*
 * Creates BloggerDetailListPresent instances for Dagger, each constructed from a RetrofitHelper.
 * The factory holds the provider and forwards get() to the static provideInstance, and the static
 * newBloggerDetailListPresent skips the provider for callers that already hold a helper.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloggerDetailListPresent_Factory implements Factory<BloggerDetailListPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public BloggerDetailListPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public BloggerDetailListPresent get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static BloggerDetailListPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // The provider is read only at this point, once per presenter, and never when create or the
    // constructor stores it.
    return new BloggerDetailListPresent(mRetrofitHelperProvider.get());
  }

  public static BloggerDetailListPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new BloggerDetailListPresent_Factory(mRetrofitHelperProvider);
  }

  public static BloggerDetailListPresent newBloggerDetailListPresent(RetrofitHelper mRetrofitHelper) {
    return new BloggerDetailListPresent(mRetrofitHelper);
  }
}
