/*
 * Provides a TeamManageActivity with its TeamManagePresenter. The provider captured at
 * construction is read inside injectMembers. The resulting presenter goes to the shared
 * BaseInjectActivity_MembersInjector helper rather than being set here.
 */
package com.talravel.aidata.mvp.aidata.team.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.team.presenter.TeamManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamManageActivity_MembersInjector implements MembersInjector<TeamManageActivity> {
  private final Provider<TeamManagePresenter> mPresenterProvider;

  public TeamManageActivity_MembersInjector(Provider<TeamManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeamManageActivity> create(
      Provider<TeamManagePresenter> mPresenterProvider) {
    return new TeamManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeamManageActivity instance) {
    // The provider lookup happens here, so it repeats on every injection.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
