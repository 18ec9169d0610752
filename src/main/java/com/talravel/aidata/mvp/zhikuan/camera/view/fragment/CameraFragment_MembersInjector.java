/*
 * Supplies a CameraFragment with its CameraPresenter after the fragment exists, by storing a
 * provider at creation and fetching from it during injectMembers.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraFragment_MembersInjector implements MembersInjector<CameraFragment> {
  private final Provider<CameraPresenter> mPresenterProvider;

  public CameraFragment_MembersInjector(Provider<CameraPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraFragment> create(
      Provider<CameraPresenter> mPresenterProvider) {
    return new CameraFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraFragment instance) {
    // Uses the BaseZk setter. The provider is queried here, not when the injector is built, so
    // presenter creation waits until injection.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
