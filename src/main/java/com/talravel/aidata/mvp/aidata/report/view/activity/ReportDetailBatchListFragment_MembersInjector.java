/*
 * Supplies a ReportDetailBatchListFragment with its presenter: each injectMembers call pulls one
 * ReportDetailBatchListPresenter from the stored provider and hands it to the base fragment's
 * presenter setter, so the field lives on the shared base class rather than here.
 */
package com.talravel.aidata.mvp.aidata.report.view.activity;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.report.presenter.ReportDetailBatchListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportDetailBatchListFragment_MembersInjector implements MembersInjector<ReportDetailBatchListFragment> {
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
    // get() is called once per injection, so whether separate fragments share one presenter
    // depends on how the provider is scoped.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
