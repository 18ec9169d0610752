/*
 * Hands a CameraResultTaobaoPresenter to a CameraResultTaobaoFragment: the provider given to
 * create is held in a final field, and injectMembers fetches from it and lets the fragment base
 * injector helper place the presenter.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultTaobaoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraResultTaobaoFragment_MembersInjector implements MembersInjector<CameraResultTaobaoFragment> {
  /**
   * Final and set once in the constructor, so one injector always draws from the same provider.
   */
  private final Provider<CameraResultTaobaoPresenter> mPresenterProvider;

  public CameraResultTaobaoFragment_MembersInjector(
      Provider<CameraResultTaobaoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraResultTaobaoFragment> create(
      Provider<CameraResultTaobaoPresenter> mPresenterProvider) {
    return new CameraResultTaobaoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraResultTaobaoFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
