/*
 * Produces ReportDetailListPresenter objects for injection, each built around the RetrofitHelper
 * that the stored provider yields at build time. create wraps a provider, get builds through
 * provideInstance, and newReportDetailListPresenter accepts a helper directly.
 */
package com.talravel.aidata.mvp.aidata.report.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportDetailListPresenter_Factory implements Factory<ReportDetailListPresenter> {
  /**
   * Kept as a provider rather than a helper, so that each build asks for one again.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ReportDetailListPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ReportDetailListPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static ReportDetailListPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ReportDetailListPresenter(mRetrofitProvider.get());
  }

  public static ReportDetailListPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ReportDetailListPresenter_Factory(mRetrofitProvider);
  }

  public static ReportDetailListPresenter newReportDetailListPresenter(RetrofitHelper mRetrofit) {
    return new ReportDetailListPresenter(mRetrofit);
  }
}
