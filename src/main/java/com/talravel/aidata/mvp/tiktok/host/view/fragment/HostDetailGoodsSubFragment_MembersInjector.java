/*
 * Supplies a HostDetailGoodsSubFragment with a HostDetailGoodsSubPresenter under Dagger's
 * MembersInjector interface. It stores a provider and defers to the base-fragment injector to
 * apply the presenter.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailGoodsSubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostDetailGoodsSubFragment_MembersInjector implements MembersInjector<HostDetailGoodsSubFragment> {
  private final Provider<HostDetailGoodsSubPresenter> mPresenterProvider;

  public HostDetailGoodsSubFragment_MembersInjector(
      Provider<HostDetailGoodsSubPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HostDetailGoodsSubFragment> create(
      Provider<HostDetailGoodsSubPresenter> mPresenterProvider) {
    return new HostDetailGoodsSubFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HostDetailGoodsSubFragment instance) {
    // The presenter is resolved at call time, so a provider failure appears here during injection,
    // not when create was called.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
