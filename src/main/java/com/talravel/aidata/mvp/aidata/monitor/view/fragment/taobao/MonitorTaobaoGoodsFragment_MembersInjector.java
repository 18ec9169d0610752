/*
 * Injects a MonitorTaobaoGoodsPresenter into MonitorTaobaoGoodsFragment, which is imported from
 * the parent fragment package, by pulling the presenter from a provider and delegating to
 * injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTaobaoGoodsPresenter;
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.MonitorTaobaoGoodsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorTaobaoGoodsFragment_MembersInjector implements MembersInjector<MonitorTaobaoGoodsFragment> {
  private final Provider<MonitorTaobaoGoodsPresenter> mPresenterProvider;

  public MonitorTaobaoGoodsFragment_MembersInjector(
      Provider<MonitorTaobaoGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MonitorTaobaoGoodsFragment> create(
      Provider<MonitorTaobaoGoodsPresenter> mPresenterProvider) {
    // Only wraps the provider; no presenter is created until injectMembers runs.
    return new MonitorTaobaoGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MonitorTaobaoGoodsFragment instance) {
    // Each call performs a new provider lookup, so injecting the same fragment again requests the
    // presenter again.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
