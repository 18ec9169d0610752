/*
 * Injects a CameraResultPresent into a CameraResultFragment. The provider captured at construction
 * stays untouched until injectMembers draws a presenter from it and passes that presenter, along
 * with the fragment, to the BaseInject setter.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraResultFragment_MembersInjector implements MembersInjector<CameraResultFragment> {
  private final Provider<CameraResultPresent> mPresenterProvider;

  public CameraResultFragment_MembersInjector(Provider<CameraResultPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraResultFragment> create(
      Provider<CameraResultPresent> mPresenterProvider) {
    return new CameraResultFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraResultFragment instance) {
    // Calling this again on the same fragment draws another presenter from the provider.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
