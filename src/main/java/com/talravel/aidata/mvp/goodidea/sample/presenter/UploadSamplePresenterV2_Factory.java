/*
 * Supplies UploadSamplePresenterV2 objects for Dagger. Each get() passes the stored RetrofitHelper
 * Provider to provideInstance, which builds a new presenter around the helper the provider
 * returns. The factory holds no other state.
 */
package com.talravel.aidata.mvp.goodidea.sample.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadSamplePresenterV2_Factory implements Factory<UploadSamplePresenterV2> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public UploadSamplePresenterV2_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public UploadSamplePresenterV2 get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Static, so callers without a factory instance can build a presenter from any provider they
   * hold.
   */
  public static UploadSamplePresenterV2 provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new UploadSamplePresenterV2(mRetrofitProvider.get());
  }

  public static UploadSamplePresenterV2_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new UploadSamplePresenterV2_Factory(mRetrofitProvider);
  }

  public static UploadSamplePresenterV2 newUploadSamplePresenterV2(RetrofitHelper mRetrofit) {
    return new UploadSamplePresenterV2(mRetrofit);
  }
}
