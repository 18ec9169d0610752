/*
 * Builds FashionTopicDetailPresent objects for Dagger by fetching a RetrofitHelper from the held
 * Provider and passing it to the constructor. get() forwards to the static provideInstance, and
 * newFashionTopicDetailPresent is the path for a helper already obtained.
 */
package com.talravel.aidata.mvp.zhikuan.topic.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FashionTopicDetailPresent_Factory implements Factory<FashionTopicDetailPresent> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public FashionTopicDetailPresent_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public FashionTopicDetailPresent get() {
    // Nothing is cached, so each call produces a new presenter and a new provider lookup.
    return provideInstance(mRetrofitProvider);
  }

  public static FashionTopicDetailPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new FashionTopicDetailPresent(mRetrofitProvider.get());
  }

  public static FashionTopicDetailPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new FashionTopicDetailPresent_Factory(mRetrofitProvider);
  }

  public static FashionTopicDetailPresent newFashionTopicDetailPresent(RetrofitHelper mRetrofit) {
    return new FashionTopicDetailPresent(mRetrofit);
  }
}
