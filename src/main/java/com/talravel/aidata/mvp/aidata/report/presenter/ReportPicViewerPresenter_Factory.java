/*
 * Supplies ReportPicViewerPresenter instances, each created with the RetrofitHelper that the held
 * provider returns when the presenter is built.
 */
package com.talravel.aidata.mvp.aidata.report.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportPicViewerPresenter_Factory implements Factory<ReportPicViewerPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ReportPicViewerPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    // Because only the provider is stored, construction never resolves a helper; that waits for
    // get.
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ReportPicViewerPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static ReportPicViewerPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The provider is queried once per presenter, so whether two presenters share a helper depends
    // on that provider.
    return new ReportPicViewerPresenter(mRetrofitProvider.get());
  }

  public static ReportPicViewerPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ReportPicViewerPresenter_Factory(mRetrofitProvider);
  }

  public static ReportPicViewerPresenter newReportPicViewerPresenter(RetrofitHelper mRetrofit) {
    return new ReportPicViewerPresenter(mRetrofit);
  }
}
