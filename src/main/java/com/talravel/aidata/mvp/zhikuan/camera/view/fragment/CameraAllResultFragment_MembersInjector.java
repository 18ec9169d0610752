/*
 * Injects a CameraAllResultFragment with a CameraAllResultPresent: the provider kept at
 * construction is read once per injectMembers call, and the result goes to the shared fragment
 * base injector helper rather than being assigned here.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraAllResultPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraAllResultFragment_MembersInjector implements MembersInjector<CameraAllResultFragment> {
  private final Provider<CameraAllResultPresent> mPresenterProvider;

  public CameraAllResultFragment_MembersInjector(
      Provider<CameraAllResultPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraAllResultFragment> create(
      Provider<CameraAllResultPresent> mPresenterProvider) {
    return new CameraAllResultFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraAllResultFragment instance) {
    // Nothing is checked here; whatever the provider returns, null included, is forwarded
    // unchanged.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
