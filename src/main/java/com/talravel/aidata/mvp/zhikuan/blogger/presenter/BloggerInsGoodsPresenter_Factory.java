/*
 * Gives Dagger a way to build BloggerInsGoodsPresenter, whose only constructor input here is a
 * RetrofitHelper taken from the stored provider when get() is called.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloggerInsGoodsPresenter_Factory implements Factory<BloggerInsGoodsPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public BloggerInsGoodsPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public BloggerInsGoodsPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Static, so it can be used without a factory object; it reads the provider once and constructs
   * a new presenter on every call.
   */
  public static BloggerInsGoodsPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerInsGoodsPresenter(mRetrofitProvider.get());
  }

  public static BloggerInsGoodsPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerInsGoodsPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Same construction as provideInstance, but with the helper supplied directly instead of through
   * a provider.
   */
  public static BloggerInsGoodsPresenter newBloggerInsGoodsPresenter(RetrofitHelper mRetrofit) {
    return new BloggerInsGoodsPresenter(mRetrofit);
  }
}
