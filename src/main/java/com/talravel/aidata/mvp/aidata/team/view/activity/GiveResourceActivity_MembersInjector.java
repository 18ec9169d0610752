/*
 * Sets up a GiveResourceActivity with a GiveResourcePresenter. The injector only stores the
 * presenter provider until injectMembers runs. It then pulls a presenter and delegates to
 * BaseInjectActivity_MembersInjector, which holds the field-setting step shared by the base
 * activity.
 */
package com.talravel.aidata.mvp.aidata.team.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.team.presenter.GiveResourcePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiveResourceActivity_MembersInjector implements MembersInjector<GiveResourceActivity> {
  private final Provider<GiveResourcePresenter> mPresenterProvider;

  public GiveResourceActivity_MembersInjector(Provider<GiveResourcePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GiveResourceActivity> create(
      Provider<GiveResourcePresenter> mPresenterProvider) {
    return new GiveResourceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GiveResourceActivity instance) {
    // One get() per injectMembers call; whether the presenter is reused depends on the provider's
    // scope.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
