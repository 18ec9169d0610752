/*
 * Builds BloggerTrendListPresent instances for Dagger from a RetrofitHelper provider. get() defers
 * to the static provideInstance, which resolves the helper and calls the constructor. create wraps
 * a provider in a factory, and newBloggerTrendListPresent builds a presenter from a helper the
 * caller already holds, with no provider involved.
 */
package com.talravel.aidata.mvp.zhikuan.trend.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloggerTrendListPresent_Factory implements Factory<BloggerTrendListPresent> {
  /**
   * The helper is requested again on every get(), so the factory never keeps a helper instance
   * itself.
   */
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public BloggerTrendListPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public BloggerTrendListPresent get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static BloggerTrendListPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new BloggerTrendListPresent(mRetrofitHelperProvider.get());
  }

  public static BloggerTrendListPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new BloggerTrendListPresent_Factory(mRetrofitHelperProvider);
  }

  /**
   * Skips the provider, so this path works without any Dagger wiring.
   */
  public static BloggerTrendListPresent newBloggerTrendListPresent(
      RetrofitHelper mRetrofitHelper) {
    return new BloggerTrendListPresent(mRetrofitHelper);
  }
}
