/*
 * Injects a ZxhBrandDetailPresenter into a ZxhBrandDetailActivity after the activity exists, by
 * passing a presenter from the stored provider to the shared
 * BaseInjectActivity_MembersInjector.injectMPresenter routine.
 */
package com.talravel.aidata.mvp.zxh.brand.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zxh.brand.presenter.ZxhBrandDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZxhBrandDetailActivity_MembersInjector implements MembersInjector<ZxhBrandDetailActivity> {
  private final Provider<ZxhBrandDetailPresenter> mPresenterProvider;

  public ZxhBrandDetailActivity_MembersInjector(
      Provider<ZxhBrandDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZxhBrandDetailActivity> create(
      Provider<ZxhBrandDetailPresenter> mPresenterProvider) {
    return new ZxhBrandDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxhBrandDetailActivity instance) {
    // The provider is called once per injection, so injecting the same activity twice supplies
    // whatever the provider returns the second time.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
