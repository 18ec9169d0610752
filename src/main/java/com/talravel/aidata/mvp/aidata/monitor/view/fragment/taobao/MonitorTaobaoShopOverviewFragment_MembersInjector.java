/*
 * Wires a ShopMonitorPresenter from the shop presenter package into
 * MonitorTaobaoShopOverviewFragment by fetching it from the provider and passing both to
 * BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTaobaoShopOverviewFragment;
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopMonitorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorTaobaoShopOverviewFragment_MembersInjector implements MembersInjector<MonitorTaobaoShopOverviewFragment> {
  /**
   * Typed to ShopMonitorPresenter rather than a presenter from the monitor package, matching the
   * presenter type this fragment's injection uses.
   */
  private final Provider<ShopMonitorPresenter> mPresenterProvider;

  public MonitorTaobaoShopOverviewFragment_MembersInjector(
      Provider<ShopMonitorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MonitorTaobaoShopOverviewFragment> create(
      Provider<ShopMonitorPresenter> mPresenterProvider) {
    return new MonitorTaobaoShopOverviewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MonitorTaobaoShopOverviewFragment instance) {
    // Works on an existing instance, so it has to run after the fragment is constructed.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
