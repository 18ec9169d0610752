/*
 * Fills in the presenter of a ZxhBrandSelectorActivity, taking a ZxhBrandSelectorPresenter from
 * the stored provider and handing it to BaseInjectActivity_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.zxh.brand.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zxh.brand.presenter.ZxhBrandSelectorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZxhBrandSelectorActivity_MembersInjector implements MembersInjector<ZxhBrandSelectorActivity> {
  private final Provider<ZxhBrandSelectorPresenter> mPresenterProvider;

  public ZxhBrandSelectorActivity_MembersInjector(
      Provider<ZxhBrandSelectorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Returns the injector typed as MembersInjector so callers depend only on the interface.
   */
  public static MembersInjector<ZxhBrandSelectorActivity> create(
      Provider<ZxhBrandSelectorPresenter> mPresenterProvider) {
    return new ZxhBrandSelectorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxhBrandSelectorActivity instance) {
    // The provider is called here, at injection time, not when the injector is created.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
