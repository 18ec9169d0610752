/*
 * Supplies a CameraHistoryActivity with its CameraHistoryPresent: create or the constructor stores
 * a provider, and each injectMembers call draws one presenter from it and passes it to the
 * activity base injector helper.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraHistoryPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraHistoryActivity_MembersInjector implements MembersInjector<CameraHistoryActivity> {
  private final Provider<CameraHistoryPresent> mPresenterProvider;

  public CameraHistoryActivity_MembersInjector(Provider<CameraHistoryPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraHistoryActivity> create(
      Provider<CameraHistoryPresent> mPresenterProvider) {
    return new CameraHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraHistoryActivity instance) {
    // The provider is asked again on every call, so injecting twice makes two get() calls, and
    // whether they return the same presenter depends on how the provider is bound.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
