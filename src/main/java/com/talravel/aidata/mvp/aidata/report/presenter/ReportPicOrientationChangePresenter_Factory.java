/*
 * Builds ReportPicOrientationChangePresenter objects for the dependency graph. The factory stores
 * a RetrofitHelper provider, and each get call resolves one helper from it and passes it to a new
 * presenter. The static newReportPicOrientationChangePresenter does the same with a helper that
 * the caller supplies.
 */
package com.talravel.aidata.mvp.aidata.report.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportPicOrientationChangePresenter_Factory implements Factory<ReportPicOrientationChangePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ReportPicOrientationChangePresenter_Factory(
      Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ReportPicOrientationChangePresenter get() {
    // Returns a separate presenter on every call, and this class keeps no reference to it.
    return provideInstance(mRetrofitProvider);
  }

  public static ReportPicOrientationChangePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ReportPicOrientationChangePresenter(mRetrofitProvider.get());
  }

  public static ReportPicOrientationChangePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ReportPicOrientationChangePresenter_Factory(mRetrofitProvider);
  }

  public static ReportPicOrientationChangePresenter newReportPicOrientationChangePresenter(
      RetrofitHelper mRetrofit) {
    return new ReportPicOrientationChangePresenter(mRetrofit);
  }
}
