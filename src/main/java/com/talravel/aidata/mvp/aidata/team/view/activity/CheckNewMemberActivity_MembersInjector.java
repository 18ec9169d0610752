/*
 * Injects a MineTeamPresenter into a CheckNewMemberActivity, so this screen relies on the same
 * presenter type as the team screens rather than one of its own. injectMembers fetches the
 * presenter from the stored provider and passes it to the shared
 * BaseInjectActivity_MembersInjector helper.
 */
package com.talravel.aidata.mvp.aidata.team.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.team.presenter.MineTeamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckNewMemberActivity_MembersInjector implements MembersInjector<CheckNewMemberActivity> {
  private final Provider<MineTeamPresenter> mPresenterProvider;

  public CheckNewMemberActivity_MembersInjector(Provider<MineTeamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckNewMemberActivity> create(
      Provider<MineTeamPresenter> mPresenterProvider) {
    return new CheckNewMemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckNewMemberActivity instance) {
    // The provider is queried on every injection.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
