/*
 * Injects a ReportPicViewerPresenter into a ReportPicViewerActivity, pulling the presenter from a
 * stored provider and routing it through the base activity's injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.report.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.report.presenter.ReportPicViewerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportPicViewerActivity_MembersInjector implements MembersInjector<ReportPicViewerActivity> {
  /**
   * Held for the injector's lifetime and queried once per injectMembers call.
   */
  private final Provider<ReportPicViewerPresenter> mPresenterProvider;

  public ReportPicViewerActivity_MembersInjector(
      Provider<ReportPicViewerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReportPicViewerActivity> create(
      Provider<ReportPicViewerPresenter> mPresenterProvider) {
    return new ReportPicViewerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReportPicViewerActivity instance) {
    // No activity member is touched directly here; the base injector receives both the activity
    // and the presenter.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
