/*
 * Lets Dagger inject a ReportListFragment. One ReportListPresenter provider is kept, and each
 * injectMembers call pulls a presenter from it and hands both to the base-fragment injector, which
 * applies it.
 */
package com.talravel.aidata.mvp.aidata.report.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.report.presenter.ReportListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportListFragment_MembersInjector implements MembersInjector<ReportListFragment> {
  private final Provider<ReportListPresenter> mPresenterProvider;

  public ReportListFragment_MembersInjector(Provider<ReportListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point equivalent to calling the constructor. It requests nothing from the
   * provider, which is first read at injection time.
   */
  public static MembersInjector<ReportListFragment> create(
      Provider<ReportListPresenter> mPresenterProvider) {
    return new ReportListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReportListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
