/*
 * Dagger members injector for InspirationDetailActivity. It holds one provider for the presenter
 * and one for the upload manager, and injectMembers fills both fields. It first sets the presenter
 * through the base activity's injector, then assigns mUploadStyleManager directly.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.inspiration.present.InspirationDetailPresent;
import com.talravel.aidata.utils.aliyun_upload.UploadStyleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspirationDetailActivity_MembersInjector implements MembersInjector<InspirationDetailActivity> {
  /**
   * Asked once per injectMembers call.
   */
  private final Provider<InspirationDetailPresent> mPresenterProvider;

  private final Provider<UploadStyleManager> mUploadStyleManagerProvider;

  public InspirationDetailActivity_MembersInjector(Provider<InspirationDetailPresent> mPresenterProvider,
      Provider<UploadStyleManager> mUploadStyleManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUploadStyleManagerProvider = mUploadStyleManagerProvider;
  }

  public static MembersInjector<InspirationDetailActivity> create(
      Provider<InspirationDetailPresent> mPresenterProvider,
      Provider<UploadStyleManager> mUploadStyleManagerProvider) {
    return new InspirationDetailActivity_MembersInjector(mPresenterProvider, mUploadStyleManagerProvider);
  }

  @Override
  public void injectMembers(InspirationDetailActivity instance) {
    // Each call to get() follows the provider's own scope, so whether a fresh presenter comes back
    // depends on the provider.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMUploadStyleManager(instance, mUploadStyleManagerProvider.get());
  }

  /**
   * Plain field assignment, so the field must not be private.
   */
  public static void injectMUploadStyleManager(InspirationDetailActivity instance,
      UploadStyleManager mUploadStyleManager) {
    instance.mUploadStyleManager = mUploadStyleManager;
  }
}
