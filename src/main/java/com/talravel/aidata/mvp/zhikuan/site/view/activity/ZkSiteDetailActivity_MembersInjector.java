/*
 * Supplies ZkSiteDetailActivity with its presenter: create wraps a Provider of
 * ZkSiteDetailPresenter, and injectMembers takes one presenter from it. It then hands the activity
 * and that presenter to the base activity injector's injectMPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.site.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.site.present.ZkSiteDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZkSiteDetailActivity_MembersInjector implements MembersInjector<ZkSiteDetailActivity> {
  private final Provider<ZkSiteDetailPresenter> mPresenterProvider;

  public ZkSiteDetailActivity_MembersInjector(
      Provider<ZkSiteDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZkSiteDetailActivity> create(
      Provider<ZkSiteDetailPresenter> mPresenterProvider) {
    return new ZkSiteDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZkSiteDetailActivity instance) {
    // The provider is queried on each call, so injecting twice may set two different presenters.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
