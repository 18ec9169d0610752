/*
 * Injects a ZxhBrandDetailOverViewPresenter into a ZxhBrandDetailOverviewFragment through the
 * fragment base class's routine, BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zxh.brand.presenter.ZxhBrandDetailOverViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZxhBrandDetailOverviewFragment_MembersInjector implements MembersInjector<ZxhBrandDetailOverviewFragment> {
  private final Provider<ZxhBrandDetailOverViewPresenter> mPresenterProvider;

  public ZxhBrandDetailOverviewFragment_MembersInjector(
      Provider<ZxhBrandDetailOverViewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZxhBrandDetailOverviewFragment> create(
      Provider<ZxhBrandDetailOverViewPresenter> mPresenterProvider) {
    return new ZxhBrandDetailOverviewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxhBrandDetailOverviewFragment instance) {
    // The explicit type argument fixes the shared generic routine's presenter type to
    // ZxhBrandDetailOverViewPresenter, and the provider is called once per injection, so the
    // presenter is obtained only when the fragment is injected.
    BaseInjectFragment_MembersInjector.<ZxhBrandDetailOverViewPresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
