/*
 * Dagger members injector for TrialCheckStateActivity: on each injection it takes a
 * TrialCheckStatePresenter from the held provider and assigns it through the base activity
 * injector.
 */
package com.talravel.aidata.mvp.aidata.trial.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.trial.presenter.TrialCheckStatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialCheckStateActivity_MembersInjector implements MembersInjector<TrialCheckStateActivity> {
  private final Provider<TrialCheckStatePresenter> mPresenterProvider;

  public TrialCheckStateActivity_MembersInjector(
      Provider<TrialCheckStatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrialCheckStateActivity> create(
      Provider<TrialCheckStatePresenter> mPresenterProvider) {
    return new TrialCheckStateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrialCheckStateActivity instance) {
    // The assignment is delegated to BaseInjectActivity_MembersInjector because the presenter
    // field is declared in the base activity, not here, so this class holds no field of its own to
    // set.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
