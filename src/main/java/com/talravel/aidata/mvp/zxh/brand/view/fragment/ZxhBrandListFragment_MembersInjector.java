/*
 * Supplies a ZxhBrandListFragment with its ZxhBrandListPresenter via
 * BaseInjectFragment_MembersInjector.injectMPresenter, reading the presenter from the stored
 * provider.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zxh.brand.presenter.ZxhBrandListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZxhBrandListFragment_MembersInjector implements MembersInjector<ZxhBrandListFragment> {
  private final Provider<ZxhBrandListPresenter> mPresenterProvider;

  public ZxhBrandListFragment_MembersInjector(
      Provider<ZxhBrandListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZxhBrandListFragment> create(
      Provider<ZxhBrandListPresenter> mPresenterProvider) {
    return new ZxhBrandListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxhBrandListFragment instance) {
    // The type argument pins the shared generic routine to ZxhBrandListPresenter, and the
    // presenter is fetched on each injectMembers call, not once when the injector is made.
    BaseInjectFragment_MembersInjector.<ZxhBrandListPresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
