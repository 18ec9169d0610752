/*
 * Attaches an UploadInspirationPresenter to an UploadInspirationActivity. The presenter's provider
 * is the injector's only field and is read once per injectMembers call, with the actual hand-off
 * delegated to the base activity injector.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.worktab.presenter.UploadInspirationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadInspirationActivity_MembersInjector implements MembersInjector<UploadInspirationActivity> {
  private final Provider<UploadInspirationPresenter> mPresenterProvider;

  public UploadInspirationActivity_MembersInjector(
      Provider<UploadInspirationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UploadInspirationActivity> create(
      Provider<UploadInspirationPresenter> mPresenterProvider) {
    return new UploadInspirationActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * No check is made here, so an exception thrown by the provider's get propagates to the caller,
   * and whatever value it returns reaches injectMPresenter unchanged.
   */
  @Override
  public void injectMembers(UploadInspirationActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
