/*
 * Fills the injectable fields of an EditInspirationPicActivity through Dagger's MembersInjector.
 * injectMembers takes a value from each Provider. The presenter goes through the base activity's
 * injector, then mUploadStyleManager is assigned directly. The static injectMUploadStyleManager
 * can set that field on its own. Because of the direct assignment, the activity field has to be
 * visible from this package.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.goodidea.inspiration.presenter.EditInspirationPicPresenter;
import com.talravel.aidata.utils.aliyun_upload.UploadStyleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditInspirationPicActivity_MembersInjector implements MembersInjector<EditInspirationPicActivity> {
  private final Provider<EditInspirationPicPresenter> mPresenterProvider;

  private final Provider<UploadStyleManager> mUploadStyleManagerProvider;

  public EditInspirationPicActivity_MembersInjector(Provider<EditInspirationPicPresenter> mPresenterProvider,
      Provider<UploadStyleManager> mUploadStyleManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUploadStyleManagerProvider = mUploadStyleManagerProvider;
  }

  public static MembersInjector<EditInspirationPicActivity> create(
      Provider<EditInspirationPicPresenter> mPresenterProvider,
      Provider<UploadStyleManager> mUploadStyleManagerProvider) {
    return new EditInspirationPicActivity_MembersInjector(mPresenterProvider, mUploadStyleManagerProvider);
  }

  @Override
  public void injectMembers(EditInspirationPicActivity instance) {
    // Each get() asks the Provider again, so whether instances are shared depends on how the
    // Provider is scoped.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMUploadStyleManager(instance, mUploadStyleManagerProvider.get());
  }

  public static void injectMUploadStyleManager(EditInspirationPicActivity instance,
      UploadStyleManager mUploadStyleManager) {
    instance.mUploadStyleManager = mUploadStyleManager;
  }
}
