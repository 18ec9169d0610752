/*
 * Produces ZxhMonitorLiveGoodsPresenter objects from its no-argument constructor; since the
 * factory holds no state, one static instance serves every create call, while get and the static
 * methods each build a new presenter.
 */
package com.talravel.aidata.mvp.zxh.monitor.presenter.live;

import dagger.internal.Factory;

public final class ZxhMonitorLiveGoodsPresenter_Factory implements Factory<ZxhMonitorLiveGoodsPresenter> {
  private static final ZxhMonitorLiveGoodsPresenter_Factory INSTANCE = new ZxhMonitorLiveGoodsPresenter_Factory();

  @Override
  public ZxhMonitorLiveGoodsPresenter get() {
    return provideInstance();
  }

  public static ZxhMonitorLiveGoodsPresenter provideInstance() {
    return new ZxhMonitorLiveGoodsPresenter();
  }

  public static ZxhMonitorLiveGoodsPresenter_Factory create() {
    return INSTANCE;
  }

  public static ZxhMonitorLiveGoodsPresenter newZxhMonitorLiveGoodsPresenter() {
    return new ZxhMonitorLiveGoodsPresenter();
  }
}
