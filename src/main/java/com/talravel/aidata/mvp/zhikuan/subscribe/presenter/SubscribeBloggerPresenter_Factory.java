/*
 * Builds SubscribeBloggerPresenter instances from a RetrofitHelper. get() defers to the static
 * provideInstance, which resolves the helper provider and calls the presenter constructor.
 * newSubscribeBloggerPresenter skips the provider for callers already holding a helper, and create
 * wraps a provider in a new factory.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeBloggerPresenter_Factory implements Factory<SubscribeBloggerPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public SubscribeBloggerPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public SubscribeBloggerPresenter get() {
    // A new presenter is constructed on every get(), since this factory stores no instance of its
    // own.
    return provideInstance(mRetrofitProvider);
  }

  public static SubscribeBloggerPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new SubscribeBloggerPresenter(mRetrofitProvider.get());
  }

  public static SubscribeBloggerPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new SubscribeBloggerPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Bypasses the provider entirely, so the caller must already hold the RetrofitHelper to pass in.
   */
  public static SubscribeBloggerPresenter newSubscribeBloggerPresenter(RetrofitHelper mRetrofit) {
    return new SubscribeBloggerPresenter(mRetrofit);
  }
}
