/*
 * Dagger members injector for TrialFinishOrExpiredActivity, which gets a
 * TrialFinishOrExpiredPresenter from the stored provider and hands it to the base activity's
 * injector, which sets the activity's presenter.
 */
package com.talravel.aidata.mvp.aidata.trial.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.trial.presenter.TrialFinishOrExpiredPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialFinishOrExpiredActivity_MembersInjector implements MembersInjector<TrialFinishOrExpiredActivity> {
  private final Provider<TrialFinishOrExpiredPresenter> mPresenterProvider;

  public TrialFinishOrExpiredActivity_MembersInjector(
      Provider<TrialFinishOrExpiredPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrialFinishOrExpiredActivity> create(
      Provider<TrialFinishOrExpiredPresenter> mPresenterProvider) {
    return new TrialFinishOrExpiredActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrialFinishOrExpiredActivity instance) {
    // A presenter is requested from the provider each time this runs, and the base injector's
    // static injectMPresenter writes it into the field inherited from the base inject activity.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
