/*
 * Supplies SubscribeTopicPresent objects for Dagger, each built with a RetrofitHelper. get() reads
 * a helper from the stored provider and constructs a fresh presenter. create() wraps a provider in
 * a factory, and newSubscribeTopicPresent() is for callers that already hold a helper.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter;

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
    return provideInstance(mRetrofitHelperProvider);
  }

  public static SubscribeTopicPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // The provider is queried here, once per presenter built.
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
