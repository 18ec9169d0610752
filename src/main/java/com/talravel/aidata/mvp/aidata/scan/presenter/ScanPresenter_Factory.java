/*
 * Supplies ScanPresenter objects wired to a RetrofitHelper. A factory keeps the helper provider,
 * and its get() calls provideInstance, which reads the provider and constructs a new presenter.
 */
package com.talravel.aidata.mvp.aidata.scan.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanPresenter_Factory implements Factory<ScanPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ScanPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ScanPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static ScanPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new ScanPresenter(mRetrofitProvider.get());
  }

  public static ScanPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new ScanPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Direct path for callers that already hold a RetrofitHelper, with no provider involved.
   */
  public static ScanPresenter newScanPresenter(RetrofitHelper mRetrofit) {
    return new ScanPresenter(mRetrofit);
  }
}
