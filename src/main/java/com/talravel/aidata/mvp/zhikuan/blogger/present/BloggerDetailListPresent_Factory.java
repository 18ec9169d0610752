/*
 * Builds BloggerDetailListPresent objects around a RetrofitHelper: get() defers to
 * provideInstance, which pulls the helper from the stored provider, while
 * newBloggerDetailListPresent skips the provider and takes a helper the caller already holds.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.present;

import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerDetailListPresent;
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
    // The helper is requested only here, at build time, so each get() makes a new presenter with
    // whatever the provider returns at that moment.
    return new BloggerDetailListPresent(mRetrofitHelperProvider.get());
  }

  public static BloggerDetailListPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new BloggerDetailListPresent_Factory(mRetrofitHelperProvider);
  }

  public static BloggerDetailListPresent newBloggerDetailListPresent(
      RetrofitHelper mRetrofitHelper) {
    return new BloggerDetailListPresent(mRetrofitHelper);
  }
}
