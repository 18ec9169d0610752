/*
 * Sets the presenter on a ScanLoginActivity during Dagger injection. It pulls a ScanLoginPresenter
 * from the stored provider and hands it, with the activity, to the base activity injector.
 */
package com.talravel.aidata.mvp.aidata.scan.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.scan.presenter.ScanLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanLoginActivity_MembersInjector implements MembersInjector<ScanLoginActivity> {
  private final Provider<ScanLoginPresenter> mPresenterProvider;

  public ScanLoginActivity_MembersInjector(Provider<ScanLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanLoginActivity> create(
      Provider<ScanLoginPresenter> mPresenterProvider) {
    return new ScanLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanLoginActivity instance) {
    // The provider is read on each call, so injecting twice asks it for a presenter twice.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
