/*
 * Builds ScanLoginPresenter instances for Dagger, each with a RetrofitHelper taken from a held
 * provider. get() defers to the static provideInstance, and create wraps a provider in a new
 * factory. newScanLoginPresenter skips the provider when the caller already has a helper.
 */
package com.talravel.aidata.mvp.aidata.scan.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanLoginPresenter_Factory implements Factory<ScanLoginPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ScanLoginPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ScanLoginPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static ScanLoginPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is fetched when each presenter is built, not when the factory is made.
    return new ScanLoginPresenter(mRetrofitProvider.get());
  }

  public static ScanLoginPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new ScanLoginPresenter_Factory(mRetrofitProvider);
  }

  public static ScanLoginPresenter newScanLoginPresenter(RetrofitHelper mRetrofit) {
    return new ScanLoginPresenter(mRetrofit);
  }
}
