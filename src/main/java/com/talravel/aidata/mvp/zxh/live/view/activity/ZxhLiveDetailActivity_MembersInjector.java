/*
 * Injects a ZxhLiveDetailPresenter into a ZxhLiveDetailActivity through Dagger's MembersInjector
 * contract. create keeps the provider, and injectMembers takes a presenter from it and passes it
 * to the base activity's injectMPresenter.
 */
package com.talravel.aidata.mvp.zxh.live.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zxh.live.presenter.ZxhLiveDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZxhLiveDetailActivity_MembersInjector implements MembersInjector<ZxhLiveDetailActivity> {
  private final Provider<ZxhLiveDetailPresenter> mPresenterProvider;

  public ZxhLiveDetailActivity_MembersInjector(Provider<ZxhLiveDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZxhLiveDetailActivity> create(
      Provider<ZxhLiveDetailPresenter> mPresenterProvider) {
    return new ZxhLiveDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxhLiveDetailActivity instance) {
    // A presenter is requested again for each activity injected, so the binding's scope decides
    // whether instances are shared.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
