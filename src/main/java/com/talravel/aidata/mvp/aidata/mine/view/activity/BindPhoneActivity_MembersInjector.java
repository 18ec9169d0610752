/*
 * Supplies BindPhoneActivity with a BindPhonePresenter for Dagger. injectMembers obtains a
 * presenter from the stored provider and hands it, with the activity, to
 * BaseInjectActivity_MembersInjector.injectMPresenter, so this screen goes through the same base
 * injection step as the other activities.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.mine.presenter.BindPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {
  private final Provider<BindPhonePresenter> mPresenterProvider;

  public BindPhoneActivity_MembersInjector(Provider<BindPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindPhoneActivity> create(
      Provider<BindPhonePresenter> mPresenterProvider) {
    return new BindPhoneActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The presenter is fetched from the provider only when injection runs, not when this injector is
   * constructed.
   */
  @Override
  public void injectMembers(BindPhoneActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
