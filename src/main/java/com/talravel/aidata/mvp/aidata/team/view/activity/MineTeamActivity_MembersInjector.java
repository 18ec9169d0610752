/*
 * Wires a MineTeamPresenter into a MineTeamActivity. The stored provider is the only state, and
 * injectMembers fetches one presenter from it and delegates the assignment to the base activity
 * injector's static injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.team.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.team.presenter.MineTeamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineTeamActivity_MembersInjector implements MembersInjector<MineTeamActivity> {
  private final Provider<MineTeamPresenter> mPresenterProvider;

  public MineTeamActivity_MembersInjector(Provider<MineTeamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Equivalent to the constructor, but returns the injector typed as its MembersInjector
   * interface.
   */
  public static MembersInjector<MineTeamActivity> create(
      Provider<MineTeamPresenter> mPresenterProvider) {
    return new MineTeamActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineTeamActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
