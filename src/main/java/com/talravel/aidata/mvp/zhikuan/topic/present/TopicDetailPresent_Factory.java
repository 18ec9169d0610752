/*
 * Produces TopicDetailPresent instances from a Provider of RetrofitHelper: create stores the
 * provider, get() calls provideInstance, and that method resolves the helper and constructs the
 * presenter. newTopicDetailPresent constructs one directly from a supplied helper.
 */
package com.talravel.aidata.mvp.zhikuan.topic.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicDetailPresent_Factory implements Factory<TopicDetailPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public TopicDetailPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public TopicDetailPresent get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static TopicDetailPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // The helper is resolved at build time, once per presenter, rather than when the factory is
    // created.
    return new TopicDetailPresent(mRetrofitHelperProvider.get());
  }

  public static TopicDetailPresent_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new TopicDetailPresent_Factory(mRetrofitHelperProvider);
  }

  public static TopicDetailPresent newTopicDetailPresent(RetrofitHelper mRetrofitHelper) {
    return new TopicDetailPresent(mRetrofitHelper);
  }
}
