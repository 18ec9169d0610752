/*
 * Produces ZxhMonitorLivePresenter objects with no dependencies, so one stateless factory instance
 * is shared by all create callers.
 */
package com.talravel.aidata.mvp.zxh.monitor.presenter.live;

import dagger.internal.Factory;

public final class ZxhMonitorLivePresenter_Factory implements Factory<ZxhMonitorLivePresenter> {
  private static final ZxhMonitorLivePresenter_Factory INSTANCE = new ZxhMonitorLivePresenter_Factory();

  @Override
  public ZxhMonitorLivePresenter get() {
    // Returns a new presenter on every call; nothing is cached in the factory.
    return provideInstance();
  }

  public static ZxhMonitorLivePresenter provideInstance() {
    return new ZxhMonitorLivePresenter();
  }

  public static ZxhMonitorLivePresenter_Factory create() {
    return INSTANCE;
  }

  public static ZxhMonitorLivePresenter newZxhMonitorLivePresenter() {
    return new ZxhMonitorLivePresenter();
  }
}
