/*
 * Supplies EditUserInfoActivity with an EditUserInfoPresenter for Dagger. When injectMembers runs,
 * it fetches a presenter from the stored provider and passes it, along with the activity, to
 * BaseInjectActivity_MembersInjector.injectMPresenter, the injection routine shared with the other
 * activities.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.mine.presenter.EditUserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserInfoActivity_MembersInjector implements MembersInjector<EditUserInfoActivity> {
  private final Provider<EditUserInfoPresenter> mPresenterProvider;

  public EditUserInfoActivity_MembersInjector(Provider<EditUserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditUserInfoActivity> create(
      Provider<EditUserInfoPresenter> mPresenterProvider) {
    return new EditUserInfoActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Every call asks the provider again, so repeated injection of one activity requests a fresh
   * presenter each time.
   */
  @Override
  public void injectMembers(EditUserInfoActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
