/*
 * Gives a FindReportFragment its ReportListPresenter. The static create and the constructor both
 * just store the provider, and injectMembers fetches from it and delegates to the base-fragment
 * injector.
 */
package com.talravel.aidata.mvp.aidata.report.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.report.presenter.ReportListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindReportFragment_MembersInjector implements MembersInjector<FindReportFragment> {
  private final Provider<ReportListPresenter> mPresenterProvider;

  public FindReportFragment_MembersInjector(Provider<ReportListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindReportFragment> create(
      Provider<ReportListPresenter> mPresenterProvider) {
    return new FindReportFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Works on an existing fragment instead of creating one, so the caller constructs the fragment
   * first.
   */
  @Override
  public void injectMembers(FindReportFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
