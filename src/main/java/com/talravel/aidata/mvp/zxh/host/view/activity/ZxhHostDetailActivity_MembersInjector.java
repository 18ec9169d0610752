/*
 * Fills the presenter field of a ZxhHostDetailActivity through Dagger's MembersInjector contract.
 * create wraps a ZxhHostDetailPresenter provider, and each injectMembers call takes one presenter
 * from it and passes it to the base activity's injectMPresenter.
 */
package com.talravel.aidata.mvp.zxh.host.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zxh.host.presenter.ZxhHostDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZxhHostDetailActivity_MembersInjector implements MembersInjector<ZxhHostDetailActivity> {
  private final Provider<ZxhHostDetailPresenter> mPresenterProvider;

  public ZxhHostDetailActivity_MembersInjector(Provider<ZxhHostDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZxhHostDetailActivity> create(
      Provider<ZxhHostDetailPresenter> mPresenterProvider) {
    return new ZxhHostDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxhHostDetailActivity instance) {
    // The provider is asked again on every injection, so whether each activity gets its own
    // presenter depends on how ZxhHostDetailPresenter is bound.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
