/*
 * Supplies SampleDetailPresenter objects for Dagger, built from a RetrofitHelper Provider. get()
 * delegates to provideInstance, which pulls one helper from the provider and constructs a new
 * presenter, so every call yields a distinct presenter.
 */
package com.talravel.aidata.mvp.goodidea.sample.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SampleDetailPresenter_Factory implements Factory<SampleDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public SampleDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public SampleDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static SampleDetailPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new SampleDetailPresenter(mRetrofitProvider.get());
  }

  public static SampleDetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new SampleDetailPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Skips the provider entirely; the caller must already hold the RetrofitHelper to pass in.
   */
  public static SampleDetailPresenter newSampleDetailPresenter(RetrofitHelper mRetrofit) {
    return new SampleDetailPresenter(mRetrofit);
  }
}
