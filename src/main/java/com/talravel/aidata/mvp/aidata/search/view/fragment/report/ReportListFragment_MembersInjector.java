/*
 * Gives a ReportListFragment its ReportListPresenter by holding the provider until injectMembers,
 * which reads one presenter and sets it through the base fragment injector.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.report;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.report.presenter.ReportListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportListFragment_MembersInjector implements MembersInjector<ReportListFragment> {
  private final Provider<ReportListPresenter> mPresenterProvider;

  public ReportListFragment_MembersInjector(Provider<ReportListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReportListFragment> create(
      Provider<ReportListPresenter> mPresenterProvider) {
    return new ReportListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReportListFragment instance) {
    // The provider is read only here and not when the injector is built, so a provider that fails
    // does so during injection.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
