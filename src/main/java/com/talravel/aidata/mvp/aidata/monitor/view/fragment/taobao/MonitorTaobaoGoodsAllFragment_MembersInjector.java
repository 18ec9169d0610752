/*
 * Fills in the GoodsMonitorPresenter of a MonitorTaobaoGoodsAllFragment after the fragment exists,
 * using a provider captured at construction.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.monitor.presenter.GoodsMonitorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorTaobaoGoodsAllFragment_MembersInjector implements MembersInjector<MonitorTaobaoGoodsAllFragment> {
  /**
   * Fixed at construction; the injector holds no other state.
   */
  private final Provider<GoodsMonitorPresenter> mPresenterProvider;

  public MonitorTaobaoGoodsAllFragment_MembersInjector(
      Provider<GoodsMonitorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MonitorTaobaoGoodsAllFragment> create(
      Provider<GoodsMonitorPresenter> mPresenterProvider) {
    return new MonitorTaobaoGoodsAllFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MonitorTaobaoGoodsAllFragment instance) {
    // The presenter is obtained at injection time, not when the injector is built, and is handed
    // to the common injectMPresenter routine together with the fragment.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
