/*
 * Makes ReportListPresenter objects, handing each one the RetrofitHelper fetched from the provider
 * given to create or to the constructor.
 */
package com.talravel.aidata.mvp.aidata.report.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportListPresenter_Factory implements Factory<ReportListPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ReportListPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ReportListPresenter get() {
    // Delegates to the static path, so get and direct callers of provideInstance build presenters
    // the same way.
    return provideInstance(mRetrofitProvider);
  }

  public static ReportListPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new ReportListPresenter(mRetrofitProvider.get());
  }

  /**
   * Only stores the provider; no helper is fetched until get runs.
   */
  public static ReportListPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new ReportListPresenter_Factory(mRetrofitProvider);
  }

  public static ReportListPresenter newReportListPresenter(RetrofitHelper mRetrofit) {
    return new ReportListPresenter(mRetrofit);
  }
}
