/*
 * Wires an InviteMemberPresenter into an InviteMemberActivity. create() and the constructor only
 * capture the provider, and the presenter is obtained when injectMembers runs. The presenter is
 * then passed to BaseInjectActivity_MembersInjector.injectMPresenter for assignment.
 */
package com.talravel.aidata.mvp.aidata.team.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.team.presenter.InviteMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteMemberActivity_MembersInjector implements MembersInjector<InviteMemberActivity> {
  private final Provider<InviteMemberPresenter> mPresenterProvider;

  public InviteMemberActivity_MembersInjector(Provider<InviteMemberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteMemberActivity> create(
      Provider<InviteMemberPresenter> mPresenterProvider) {
    return new InviteMemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteMemberActivity instance) {
    // Each injection triggers a fresh provider lookup.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
