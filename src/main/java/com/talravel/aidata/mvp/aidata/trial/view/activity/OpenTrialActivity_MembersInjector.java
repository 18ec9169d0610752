/*
 * Dagger members injector for OpenTrialActivity that fetches an OpenTrialPresenter from its
 * provider and stores it in the activity's inherited presenter field.
 */
package com.talravel.aidata.mvp.aidata.trial.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.trial.presenter.OpenTrialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenTrialActivity_MembersInjector implements MembersInjector<OpenTrialActivity> {
  private final Provider<OpenTrialPresenter> mPresenterProvider;

  public OpenTrialActivity_MembersInjector(Provider<OpenTrialPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpenTrialActivity> create(
      Provider<OpenTrialPresenter> mPresenterProvider) {
    return new OpenTrialActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpenTrialActivity instance) {
    // The provider is queried once per injectMembers call, so injecting the same activity twice
    // replaces its presenter with whatever the provider returns next.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
