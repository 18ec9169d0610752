/*
 * Sets the CameraHistoryPresent on a CameraHistoryFragment. create and the public constructor are
 * equivalent ways to capture the provider, and injectMembers is the only place it is read.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraHistoryPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraHistoryFragment_MembersInjector implements MembersInjector<CameraHistoryFragment> {
  private final Provider<CameraHistoryPresent> mPresenterProvider;

  public CameraHistoryFragment_MembersInjector(Provider<CameraHistoryPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraHistoryFragment> create(
      Provider<CameraHistoryPresent> mPresenterProvider) {
    return new CameraHistoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraHistoryFragment instance) {
    // Passes the fragment first and a presenter requested at this moment second to the BaseZk
    // setter.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
