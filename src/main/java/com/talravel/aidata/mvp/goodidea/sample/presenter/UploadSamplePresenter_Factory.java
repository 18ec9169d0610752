/*
 * Supplies UploadSamplePresenter objects for Dagger from a RetrofitHelper Provider. get() hands
 * the stored provider to provideInstance, which fetches one helper and constructs a new presenter
 * per call; newUploadSamplePresenter does the same from a helper supplied directly.
 */
package com.talravel.aidata.mvp.goodidea.sample.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadSamplePresenter_Factory implements Factory<UploadSamplePresenter> {
  /**
   * Final and set once in the constructor, so every get() reads the same provider.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public UploadSamplePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public UploadSamplePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static UploadSamplePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new UploadSamplePresenter(mRetrofitProvider.get());
  }

  public static UploadSamplePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new UploadSamplePresenter_Factory(mRetrofitProvider);
  }

  public static UploadSamplePresenter newUploadSamplePresenter(RetrofitHelper mRetrofit) {
    return new UploadSamplePresenter(mRetrofit);
  }
}
