/*
 * Fills a HomeActivity's injected members for Dagger: its presenter and an UploadStyleManager.
 * Both providers are kept from construction; injectMembers asks each for a value, passing the
 * presenter to BaseInjectActivity_MembersInjector.injectMPresenter and the manager to
 * injectMUploadStyleManager, which writes it straight into the activity's mUploadStyleManager
 * field.
 */
package com.talravel.aidata.mvp.aidata.home.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter;
import com.talravel.aidata.utils.aliyun_upload.UploadStyleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<UploadStyleManager> mUploadStyleManagerProvider;

  public HomeActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider,
      Provider<UploadStyleManager> mUploadStyleManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUploadStyleManagerProvider = mUploadStyleManagerProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<HomePresenter> mPresenterProvider,
      Provider<UploadStyleManager> mUploadStyleManagerProvider) {
    return new HomeActivity_MembersInjector(mPresenterProvider, mUploadStyleManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The presenter is set before the upload manager, and each provider is read once per
    // injectMembers call.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMUploadStyleManager(instance, mUploadStyleManagerProvider.get());
  }

  /**
   * Public and static so the field can be set without an injector; it assigns whatever it
   * receives, null included.
   */
  public static void injectMUploadStyleManager(HomeActivity instance,
      UploadStyleManager mUploadStyleManager) {
    instance.mUploadStyleManager = mUploadStyleManager;
  }
}
