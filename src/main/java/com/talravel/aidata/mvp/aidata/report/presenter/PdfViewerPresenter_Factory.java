/*
 * Supplies PdfViewerPresenter instances to the dependency graph, passing each one the
 * RetrofitHelper returned by the held provider.
 */
package com.talravel.aidata.mvp.aidata.report.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfViewerPresenter_Factory implements Factory<PdfViewerPresenter> {
  /**
   * Not resolved at construction time, so the helper is fetched only when a presenter is built.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public PdfViewerPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public PdfViewerPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static PdfViewerPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new PdfViewerPresenter(mRetrofitProvider.get());
  }

  public static PdfViewerPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new PdfViewerPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Bypasses the provider: the given helper goes straight into the constructor, and no null check
   * is made here.
   */
  public static PdfViewerPresenter newPdfViewerPresenter(RetrofitHelper mRetrofit) {
    return new PdfViewerPresenter(mRetrofit);
  }
}
