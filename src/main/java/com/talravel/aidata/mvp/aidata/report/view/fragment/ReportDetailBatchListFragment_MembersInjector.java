/*
 * Fills in the presenter of a ReportDetailBatchListFragment during Dagger member injection. The
 * constructor or create stores the presenter provider, and each injectMembers call pulls a
 * presenter from it and passes the fragment and presenter to the base fragment injector.
 */
package com.talravel.aidata.mvp.aidata.report.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.report.presenter.ReportDetailBatchListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportDetailBatchListFragment_MembersInjector implements MembersInjector<ReportDetailBatchListFragment> {
  /**
   * Kept for the injector's lifetime, and get() is called once per injectMembers call, so the
   * supplier of this provider decides whether presenters are shared.
   */
  private final Provider<ReportDetailBatchListPresenter> mPresenterProvider;

  public ReportDetailBatchListFragment_MembersInjector(
      Provider<ReportDetailBatchListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReportDetailBatchListFragment> create(
      Provider<ReportDetailBatchListPresenter> mPresenterProvider) {
    return new ReportDetailBatchListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReportDetailBatchListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
  }
}
