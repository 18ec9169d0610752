/*
 * A Dagger members injector for StyleTransmitListActivity. Each injectMembers call takes one
 * instance from each provider, sets the presenter through the base activity's injector, and writes
 * the upload manager directly into its field. The constructor and create only store the providers,
 * and nothing is resolved until injection.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.worktab.presenter.StyleTransmitListPresenter;
import com.talravel.aidata.utils.aliyun_upload.UploadStyleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StyleTransmitListActivity_MembersInjector implements MembersInjector<StyleTransmitListActivity> {
  private final Provider<StyleTransmitListPresenter> mPresenterProvider;

  private final Provider<UploadStyleManager> mUploadStyleManagerProvider;

  public StyleTransmitListActivity_MembersInjector(Provider<StyleTransmitListPresenter> mPresenterProvider,
      Provider<UploadStyleManager> mUploadStyleManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUploadStyleManagerProvider = mUploadStyleManagerProvider;
  }

  public static MembersInjector<StyleTransmitListActivity> create(
      Provider<StyleTransmitListPresenter> mPresenterProvider,
      Provider<UploadStyleManager> mUploadStyleManagerProvider) {
    return new StyleTransmitListActivity_MembersInjector(mPresenterProvider, mUploadStyleManagerProvider);
  }

  @Override
  public void injectMembers(StyleTransmitListActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMUploadStyleManager(instance, mUploadStyleManagerProvider.get());
  }

  public static void injectMUploadStyleManager(StyleTransmitListActivity instance,
      UploadStyleManager mUploadStyleManager) {
    // This is a direct field write, so mUploadStyleManager has to be visible from this package for
    // the code to compile.
    instance.mUploadStyleManager = mUploadStyleManager;
  }
}
