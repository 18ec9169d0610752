/*
 * Sets the fields of an UploadInspirationActivity as a Dagger MembersInjector. create and the
 * constructor only store the two Providers. injectMembers then sets the presenter through the
 * shared base-activity injector, followed by the upload manager field. The static
 * injectMUploadStyleManager writes that one field directly, so the field must be reachable from
 * this package.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.goodidea.inspiration.presenter.UploadInspirationPresenter;
import com.talravel.aidata.utils.aliyun_upload.UploadStyleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadInspirationActivity_MembersInjector implements MembersInjector<UploadInspirationActivity> {
  private final Provider<UploadInspirationPresenter> mPresenterProvider;

  private final Provider<UploadStyleManager> mUploadStyleManagerProvider;

  public UploadInspirationActivity_MembersInjector(Provider<UploadInspirationPresenter> mPresenterProvider,
      Provider<UploadStyleManager> mUploadStyleManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUploadStyleManagerProvider = mUploadStyleManagerProvider;
  }

  public static MembersInjector<UploadInspirationActivity> create(
      Provider<UploadInspirationPresenter> mPresenterProvider,
      Provider<UploadStyleManager> mUploadStyleManagerProvider) {
    return new UploadInspirationActivity_MembersInjector(mPresenterProvider, mUploadStyleManagerProvider);
  }

  @Override
  public void injectMembers(UploadInspirationActivity instance) {
    // The order is presenter first, then upload manager. Each field gets whatever its Provider
    // returns at this call.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMUploadStyleManager(instance, mUploadStyleManagerProvider.get());
  }

  public static void injectMUploadStyleManager(UploadInspirationActivity instance,
      UploadStyleManager mUploadStyleManager) {
    instance.mUploadStyleManager = mUploadStyleManager;
  }
}
