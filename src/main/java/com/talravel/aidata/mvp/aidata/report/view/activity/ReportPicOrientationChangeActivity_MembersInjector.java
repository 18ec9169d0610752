/*
 * Supplies a ReportPicOrientationChangeActivity with its presenter. create wraps a
 * ReportPicOrientationChangePresenter provider, and injectMembers then resolves one presenter per
 * call. It delegates the assignment to BaseInjectActivity_MembersInjector.injectMPresenter, so
 * this class writes no activity field itself.
 */
package com.talravel.aidata.mvp.aidata.report.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.report.presenter.ReportPicOrientationChangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportPicOrientationChangeActivity_MembersInjector implements MembersInjector<ReportPicOrientationChangeActivity> {
  private final Provider<ReportPicOrientationChangePresenter> mPresenterProvider;

  public ReportPicOrientationChangeActivity_MembersInjector(
      Provider<ReportPicOrientationChangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReportPicOrientationChangeActivity> create(
      Provider<ReportPicOrientationChangePresenter> mPresenterProvider) {
    return new ReportPicOrientationChangeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReportPicOrientationChangeActivity instance) {
    // The presenter is obtained before injectMPresenter runs, so a failure in the provider leaves
    // the activity untouched.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
