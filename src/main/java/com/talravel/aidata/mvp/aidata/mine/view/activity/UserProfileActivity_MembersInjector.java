/*
 * Supplies UserProfileActivity with a UserProfilePresenter for Dagger. injectMembers fetches a
 * presenter from the stored provider and passes it, with the activity, to
 * BaseInjectActivity_MembersInjector.injectMPresenter, so this activity receives its presenter
 * through the same base injection routine as its siblings.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.mine.presenter.UserProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  private final Provider<UserProfilePresenter> mPresenterProvider;

  public UserProfileActivity_MembersInjector(Provider<UserProfilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserProfileActivity> create(
      Provider<UserProfilePresenter> mPresenterProvider) {
    return new UserProfileActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is read only here, once per injection, never when the injector is created.
   */
  @Override
  public void injectMembers(UserProfileActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
