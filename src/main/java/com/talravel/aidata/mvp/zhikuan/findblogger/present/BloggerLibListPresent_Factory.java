/*
 * Creates BloggerLibListPresent objects from a RetrofitHelper provider. get routes through the
 * static provideInstance, which resolves the helper and constructs the presenter. create wraps a
 * provider, and newBloggerLibListPresent skips the provider when a helper is already at hand.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloggerLibListPresent_Factory implements Factory<BloggerLibListPresent> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public BloggerLibListPresent_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public BloggerLibListPresent get() {
    return provideInstance(mRetrofitProvider);
  }

  public static BloggerLibListPresent provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is resolved only at this point, and each call produces a new presenter.
    return new BloggerLibListPresent(mRetrofitProvider.get());
  }

  public static BloggerLibListPresent_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerLibListPresent_Factory(mRetrofitProvider);
  }

  public static BloggerLibListPresent newBloggerLibListPresent(RetrofitHelper mRetrofit) {
    return new BloggerLibListPresent(mRetrofit);
  }
}
