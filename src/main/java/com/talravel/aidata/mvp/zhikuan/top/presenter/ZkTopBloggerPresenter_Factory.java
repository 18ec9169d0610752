/*
 * Creates ZkTopBloggerPresenter instances by resolving a RetrofitHelper from the stored Provider
 * at build time, not when the factory is made. Both get() and provideInstance follow this path;
 * newZkTopBloggerPresenter is the direct route when a helper is already in hand.
 */
package com.talravel.aidata.mvp.zhikuan.top.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZkTopBloggerPresenter_Factory implements Factory<ZkTopBloggerPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ZkTopBloggerPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ZkTopBloggerPresenter get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static ZkTopBloggerPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Does one provider lookup and builds one new presenter per call; the factory keeps no built
    // instance.
    return new ZkTopBloggerPresenter(mRetrofitHelperProvider.get());
  }

  public static ZkTopBloggerPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ZkTopBloggerPresenter_Factory(mRetrofitHelperProvider);
  }

  public static ZkTopBloggerPresenter newZkTopBloggerPresenter(RetrofitHelper mRetrofitHelper) {
    return new ZkTopBloggerPresenter(mRetrofitHelper);
  }
}
