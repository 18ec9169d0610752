/*
 * Creates ReportDetailBatchListPresenter objects, which need no injected dependencies, so the
 * factory holds no state.
 */
package com.talravel.aidata.mvp.aidata.report.presenter;

import dagger.internal.Factory;

public final class ReportDetailBatchListPresenter_Factory implements Factory<ReportDetailBatchListPresenter> {
  /**
   * One shared factory is enough because it has no fields, and create always returns it.
   */
  private static final ReportDetailBatchListPresenter_Factory INSTANCE = new ReportDetailBatchListPresenter_Factory();

  @Override
  public ReportDetailBatchListPresenter get() {
    // Still a fresh presenter per call, even though the factory itself is shared.
    return provideInstance();
  }

  public static ReportDetailBatchListPresenter provideInstance() {
    return new ReportDetailBatchListPresenter();
  }

  public static ReportDetailBatchListPresenter_Factory create() {
    return INSTANCE;
  }

  public static ReportDetailBatchListPresenter newReportDetailBatchListPresenter() {
    return new ReportDetailBatchListPresenter();
  }
}
