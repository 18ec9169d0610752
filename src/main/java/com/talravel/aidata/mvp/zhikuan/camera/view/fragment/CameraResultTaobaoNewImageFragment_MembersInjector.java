/*
 * Connects a CameraResultTaobaoNewImageFragment to its CameraResultTaobaoNewImagePresenter: the
 * injector only keeps a provider, and each injectMembers call obtains a presenter from it and
 * hands it to the fragment base injector helper, so construction of the injector itself creates no
 * presenter.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultTaobaoNewImagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraResultTaobaoNewImageFragment_MembersInjector implements MembersInjector<CameraResultTaobaoNewImageFragment> {
  private final Provider<CameraResultTaobaoNewImagePresenter> mPresenterProvider;

  public CameraResultTaobaoNewImageFragment_MembersInjector(
      Provider<CameraResultTaobaoNewImagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraResultTaobaoNewImageFragment> create(
      Provider<CameraResultTaobaoNewImagePresenter> mPresenterProvider) {
    return new CameraResultTaobaoNewImageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraResultTaobaoNewImageFragment instance) {
    // The lookup happens at injection time, not earlier, so the presenter reflects the provider's
    // state at this call.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
