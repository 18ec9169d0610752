/*
 * Wires a CameraResultPicPresent into a CameraResultPicFragment; the static create method and the
 * public constructor wrap the provider the same way, and only injectMembers actually pulls a
 * presenter.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultPicPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraResultPicFragment_MembersInjector implements MembersInjector<CameraResultPicFragment> {
  private final Provider<CameraResultPicPresent> mPresenterProvider;

  public CameraResultPicFragment_MembersInjector(
      Provider<CameraResultPicPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraResultPicFragment> create(
      Provider<CameraResultPicPresent> mPresenterProvider) {
    return new CameraResultPicFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraResultPicFragment instance) {
    // The fragment must already exist when this runs; each call performs exactly one presenter
    // lookup before delegating.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
