/*
 * Gives a GoodsMonitorHistoryActivity its GoodsMonitorHistoryPresenter once the activity already
 * exists. create wraps a presenter provider in an injector. injectMembers takes a presenter from
 * that provider and passes it, together with the activity, to
 * BaseInjectActivity_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsMonitorHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsMonitorHistoryActivity_MembersInjector implements MembersInjector<GoodsMonitorHistoryActivity> {
  private final Provider<GoodsMonitorHistoryPresenter> mPresenterProvider;

  public GoodsMonitorHistoryActivity_MembersInjector(
      Provider<GoodsMonitorHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsMonitorHistoryActivity> create(
      Provider<GoodsMonitorHistoryPresenter> mPresenterProvider) {
    return new GoodsMonitorHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsMonitorHistoryActivity instance) {
    // The presenter is requested only at injection time, so the provider must be able to supply
    // one by the time the activity is injected.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
