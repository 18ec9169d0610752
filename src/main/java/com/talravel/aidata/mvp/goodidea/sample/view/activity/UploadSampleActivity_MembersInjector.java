/*
 * Fills the presenter dependency of an UploadSampleActivity for Dagger. The constructor, or
 * create, stores a Provider of UploadSamplePresenterV2; injectMembers later reads it and hands the
 * result and the activity to BaseInjectActivity_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.goodidea.sample.presenter.UploadSamplePresenterV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadSampleActivity_MembersInjector implements MembersInjector<UploadSampleActivity> {
  private final Provider<UploadSamplePresenterV2> mPresenterProvider;

  public UploadSampleActivity_MembersInjector(
      Provider<UploadSamplePresenterV2> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UploadSampleActivity> create(
      Provider<UploadSamplePresenterV2> mPresenterProvider) {
    return new UploadSampleActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Works on an activity that already exists and requests one presenter from the provider per
   * call.
   */
  @Override
  public void injectMembers(UploadSampleActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
