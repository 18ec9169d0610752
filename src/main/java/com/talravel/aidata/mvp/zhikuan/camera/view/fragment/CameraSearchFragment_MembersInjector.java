/*
 * Gives a CameraSearchFragment a CameraPresenter: the stored provider is read on each
 * injectMembers call and the presenter is forwarded to the fragment base injector helper.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraSearchFragment_MembersInjector implements MembersInjector<CameraSearchFragment> {
  private final Provider<CameraPresenter> mPresenterProvider;

  public CameraSearchFragment_MembersInjector(Provider<CameraPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraSearchFragment> create(
      Provider<CameraPresenter> mPresenterProvider) {
    return new CameraSearchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraSearchFragment instance) {
    // The presenter type here is CameraPresenter, so a change to that class's binding affects this
    // fragment as well.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
