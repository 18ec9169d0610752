/*
 * Builds SubscribeTopicPresent from a RetrofitHelper. The instance method get() and the static
 * provideInstance share one construction path, resolving the helper provider and then calling the
 * constructor. create and newSubscribeTopicPresent give provider-based and helper-based static
 * entry points.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeTopicPresent_Factory implements Factory<SubscribeTopicPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SubscribeTopicPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SubscribeTopicPresent get() {
    // Routes through the static method so both entry points construct the presenter identically.
    return provideInstance(mRetrofitHelperProvider);
  }

  public static SubscribeTopicPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Resolving the helper here ties the helper's lifetime to the provider's binding, not to this
    // factory.
    return new SubscribeTopicPresent(mRetrofitHelperProvider.get());
  }

  public static SubscribeTopicPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SubscribeTopicPresent_Factory(mRetrofitHelperProvider);
  }

  public static SubscribeTopicPresent newSubscribeTopicPresent(RetrofitHelper mRetrofitHelper) {
    return new SubscribeTopicPresent(mRetrofitHelper);
  }
}
