/*
 * Fills the two injectable fields of a HomeMineFragment for Dagger: the presenter, which lives in
 * its base fragment type, and its UploadStyleManager. Both providers are stored at construction,
 * and each one is asked again on every injectMembers call.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMinePresenter;
import com.talravel.aidata.utils.aliyun_upload.UploadStyleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMineFragment_MembersInjector implements MembersInjector<HomeMineFragment> {
  private final Provider<HomeMinePresenter> mPresenterProvider;

  private final Provider<UploadStyleManager> mUploadStyleManagerProvider;

  public HomeMineFragment_MembersInjector(Provider<HomeMinePresenter> mPresenterProvider,
      Provider<UploadStyleManager> mUploadStyleManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUploadStyleManagerProvider = mUploadStyleManagerProvider;
  }

  public static MembersInjector<HomeMineFragment> create(
      Provider<HomeMinePresenter> mPresenterProvider,
      Provider<UploadStyleManager> mUploadStyleManagerProvider) {
    return new HomeMineFragment_MembersInjector(mPresenterProvider, mUploadStyleManagerProvider);
  }

  @Override
  public void injectMembers(HomeMineFragment instance) {
    // The presenter goes through the base type's static helper because that type owns the field.
    // It is set before the upload manager.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMUploadStyleManager(instance, mUploadStyleManagerProvider.get());
  }

  /**
   * Writes the field directly, so mUploadStyleManager must stay visible from this package. Callers
   * can use this to set only that one field.
   */
  public static void injectMUploadStyleManager(HomeMineFragment instance,
      UploadStyleManager mUploadStyleManager) {
    instance.mUploadStyleManager = mUploadStyleManager;
  }
}
