/*
 * Injects a ReportDetailListPresenter into a ReportDetailListActivity by fetching one from the
 * held provider and passing it, with the activity, to the base activity class's injectMPresenter
 * helper.
 */
package com.talravel.aidata.mvp.aidata.report.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.report.presenter.ReportDetailListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportDetailListActivity_MembersInjector implements MembersInjector<ReportDetailListActivity> {
  /**
   * Resolved only inside injectMembers.
   */
  private final Provider<ReportDetailListPresenter> mPresenterProvider;

  public ReportDetailListActivity_MembersInjector(
      Provider<ReportDetailListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Typed as MembersInjector, so callers depend only on the interface and not on this class.
   */
  public static MembersInjector<ReportDetailListActivity> create(
      Provider<ReportDetailListPresenter> mPresenterProvider) {
    return new ReportDetailListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReportDetailListActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
