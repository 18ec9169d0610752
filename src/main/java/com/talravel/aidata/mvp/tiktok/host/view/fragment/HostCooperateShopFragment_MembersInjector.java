/*
 * Sets up a HostCooperateShopFragment with a HostCoopShopPresenter taken from the stored provider.
 * injectMembers does no work of its own and passes the presenter to
 * BaseInjectFragment_MembersInjector.injectMPresenter for the assignment.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.HostCoopShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostCooperateShopFragment_MembersInjector implements
    MembersInjector<HostCooperateShopFragment> {
  private final Provider<HostCoopShopPresenter> mPresenterProvider;

  public HostCooperateShopFragment_MembersInjector(
      Provider<HostCoopShopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HostCooperateShopFragment> create(
      Provider<HostCoopShopPresenter> mPresenterProvider) {
    return new HostCooperateShopFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HostCooperateShopFragment instance) {
    // The presenter is resolved only when injection runs, not when the injector is created, so an
    // injector can be built before any presenter exists.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
