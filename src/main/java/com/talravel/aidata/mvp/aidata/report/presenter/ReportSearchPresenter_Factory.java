/*
 * Creates ReportSearchPresenter objects for injection from a RetrofitHelper provider. create is
 * the wrapping entry point, and get builds one presenter per call.
 */
package com.talravel.aidata.mvp.aidata.report.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportSearchPresenter_Factory implements Factory<ReportSearchPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ReportSearchPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ReportSearchPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static ReportSearchPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // Calls get on the provider here, at build time, rather than when the factory is made.
    return new ReportSearchPresenter(mRetrofitProvider.get());
  }

  public static ReportSearchPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new ReportSearchPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Direct construction path that never consults a provider.
   */
  public static ReportSearchPresenter newReportSearchPresenter(RetrofitHelper mRetrofit) {
    return new ReportSearchPresenter(mRetrofit);
  }
}
