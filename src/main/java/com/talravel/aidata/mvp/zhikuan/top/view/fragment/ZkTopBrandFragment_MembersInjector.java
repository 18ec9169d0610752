/*
 * Injects the ZkTopBrandPresenter of a ZkTopBrandFragment through Dagger. The injector holds one
 * provider, and each injectMembers call gets a presenter and lets the base-fragment injector
 * assign it, the same path ZkTopBrandFragment1 follows.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopBrandPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZkTopBrandFragment_MembersInjector implements MembersInjector<ZkTopBrandFragment> {
  private final Provider<ZkTopBrandPresenter> mPresenterProvider;

  public ZkTopBrandFragment_MembersInjector(Provider<ZkTopBrandPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZkTopBrandFragment> create(
      Provider<ZkTopBrandPresenter> mPresenterProvider) {
    return new ZkTopBrandFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZkTopBrandFragment instance) {
    // The presenter comes from the provider at this moment, so an exception thrown by get surfaces
    // here, during injection.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
