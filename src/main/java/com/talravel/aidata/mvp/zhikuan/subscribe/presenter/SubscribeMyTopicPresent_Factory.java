/*
 * Makes SubscribeMyTopicPresent instances, each built around a RetrofitHelper. get() calls
 * provideInstance, which resolves the helper provider and constructs the presenter. The static
 * create wraps a provider in a new factory. newSubscribeMyTopicPresent builds one from a helper
 * passed in directly.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeMyTopicPresent_Factory implements Factory<SubscribeMyTopicPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SubscribeMyTopicPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SubscribeMyTopicPresent get() {
    // Every call builds a new presenter, because provideInstance always calls the constructor.
    return provideInstance(mRetrofitHelperProvider);
  }

  public static SubscribeMyTopicPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SubscribeMyTopicPresent(mRetrofitHelperProvider.get());
  }

  public static SubscribeMyTopicPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SubscribeMyTopicPresent_Factory(mRetrofitHelperProvider);
  }

  /**
   * Shortcut for callers that already hold a RetrofitHelper and need no provider.
   */
  public static SubscribeMyTopicPresent newSubscribeMyTopicPresent(
      RetrofitHelper mRetrofitHelper) {
    return new SubscribeMyTopicPresent(mRetrofitHelper);
  }
}
