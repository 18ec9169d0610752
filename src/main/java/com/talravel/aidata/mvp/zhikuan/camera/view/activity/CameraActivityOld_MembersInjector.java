/*
 * Gives a CameraActivityOld its CameraPresenter: injectMembers takes one presenter from the stored
 * provider and writes it through the base activity's setter, since the field belongs to the shared
 * base class.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActivityOld_MembersInjector implements MembersInjector<CameraActivityOld> {
  private final Provider<CameraPresenter> mPresenterProvider;

  public CameraActivityOld_MembersInjector(Provider<CameraPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraActivityOld> create(
      Provider<CameraPresenter> mPresenterProvider) {
    return new CameraActivityOld_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraActivityOld instance) {
    // A second injection overwrites the presenter with whatever the provider returns at that time.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
