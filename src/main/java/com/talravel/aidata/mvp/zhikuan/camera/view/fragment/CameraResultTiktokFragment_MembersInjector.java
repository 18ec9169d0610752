/*
 * Injects a CameraResultTiktokFragment with a CameraResultTiktokPresenter by storing a provider
 * and, on each injectMembers call, passing one provided presenter to the fragment base injector
 * helper.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultTiktokPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraResultTiktokFragment_MembersInjector implements MembersInjector<CameraResultTiktokFragment> {
  private final Provider<CameraResultTiktokPresenter> mPresenterProvider;

  public CameraResultTiktokFragment_MembersInjector(
      Provider<CameraResultTiktokPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same result as calling the constructor directly; offered as a static entry point typed as
   * MembersInjector.
   */
  public static MembersInjector<CameraResultTiktokFragment> create(
      Provider<CameraResultTiktokPresenter> mPresenterProvider) {
    return new CameraResultTiktokFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraResultTiktokFragment instance) {
    // Repeated calls on one fragment fetch again from the provider each time.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
