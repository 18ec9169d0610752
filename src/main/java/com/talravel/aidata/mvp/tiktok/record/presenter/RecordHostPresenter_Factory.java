/*
 * Builds RecordHostPresenter objects for the injection container: create wraps a RetrofitHelper
 * provider, and each get call passes that provider's current helper into the presenter
 * constructor.
 */
package com.talravel.aidata.mvp.tiktok.record.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordHostPresenter_Factory implements Factory<RecordHostPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public RecordHostPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public RecordHostPresenter get() {
    // Delegates to provideInstance, so every call builds a new presenter instead of reusing an
    // earlier one.
    return provideInstance(mRetrofitProvider);
  }

  public static RecordHostPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new RecordHostPresenter(mRetrofitProvider.get());
  }

  public static RecordHostPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    // Only stores the provider; no helper is fetched until get runs.
    return new RecordHostPresenter_Factory(mRetrofitProvider);
  }

  public static RecordHostPresenter newRecordHostPresenter(RetrofitHelper mRetrofit) {
    return new RecordHostPresenter(mRetrofit);
  }
}
