/*
 * Connects a CameraResultGoodsFragment to a CameraResultGoodsPresenter. The injector keeps a
 * provider, and injectMembers fetches one presenter from it and gives it to the BaseInject setter,
 * the same route the CameraResult injector takes.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraResultGoodsFragment_MembersInjector implements MembersInjector<CameraResultGoodsFragment> {
  private final Provider<CameraResultGoodsPresenter> mPresenterProvider;

  public CameraResultGoodsFragment_MembersInjector(
      Provider<CameraResultGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraResultGoodsFragment> create(
      Provider<CameraResultGoodsPresenter> mPresenterProvider) {
    return new CameraResultGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraResultGoodsFragment instance) {
    // Only the presenter is injected; this injector touches no other fragment field.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
