/*
 * Fills an EditGroupActivity's presenter dependency. create stores a Provider of
 * EditGroupPresenter, and injectMembers takes a presenter from it and hands it, together with the
 * activity, to BaseInjectActivity_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.group.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.group.presenter.EditGroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGroupActivity_MembersInjector implements MembersInjector<EditGroupActivity> {
  private final Provider<EditGroupPresenter> mPresenterProvider;

  public EditGroupActivity_MembersInjector(Provider<EditGroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditGroupActivity> create(
      Provider<EditGroupPresenter> mPresenterProvider) {
    return new EditGroupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditGroupActivity instance) {
    // Each call fetches from the provider again, so injecting the same activity twice requests two
    // presenters.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
