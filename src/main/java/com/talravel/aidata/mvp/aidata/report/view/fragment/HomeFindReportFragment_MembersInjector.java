/*
 * Connects HomeFindReportFragment to a ReportListPresenter for Dagger. It uses the same presenter
 * type as the other report-list fragments but has its own injector class typed to this fragment.
 */
package com.talravel.aidata.mvp.aidata.report.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.report.presenter.ReportListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFindReportFragment_MembersInjector implements MembersInjector<HomeFindReportFragment> {
  /**
   * Final and set once in the constructor, so an injector always draws from the provider it was
   * created with.
   */
  private final Provider<ReportListPresenter> mPresenterProvider;

  public HomeFindReportFragment_MembersInjector(Provider<ReportListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFindReportFragment> create(
      Provider<ReportListPresenter> mPresenterProvider) {
    return new HomeFindReportFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFindReportFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
