/*
 * Gives a DepartmentManageActivity its DepartmentManagePresenter during member injection. The
 * provider is kept from construction or from the static create(), which returns the injector typed
 * as the MembersInjector interface. injectMembers resolves one presenter and hands it to
 * BaseInjectActivity_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.team.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.team.presenter.DepartmentManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartmentManageActivity_MembersInjector implements MembersInjector<DepartmentManageActivity> {
  private final Provider<DepartmentManagePresenter> mPresenterProvider;

  public DepartmentManageActivity_MembersInjector(
      Provider<DepartmentManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DepartmentManageActivity> create(
      Provider<DepartmentManagePresenter> mPresenterProvider) {
    return new DepartmentManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DepartmentManageActivity instance) {
    // Resolves the presenter at injection time, not when the injector is created.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
