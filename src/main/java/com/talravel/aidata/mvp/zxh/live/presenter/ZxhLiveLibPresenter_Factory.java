/*
 * Builds ZxhLiveLibPresenter instances, which take no constructor arguments, so a single stateless
 * factory is shared through create.
 */
package com.talravel.aidata.mvp.zxh.live.presenter;

import dagger.internal.Factory;

public final class ZxhLiveLibPresenter_Factory implements Factory<ZxhLiveLibPresenter> {
  /**
   * Only one factory object exists, yet get returns a new presenter on every call.
   */
  private static final ZxhLiveLibPresenter_Factory INSTANCE = new ZxhLiveLibPresenter_Factory();

  @Override
  public ZxhLiveLibPresenter get() {
    return provideInstance();
  }

  public static ZxhLiveLibPresenter provideInstance() {
    return new ZxhLiveLibPresenter();
  }

  public static ZxhLiveLibPresenter_Factory create() {
    return INSTANCE;
  }

  public static ZxhLiveLibPresenter newZxhLiveLibPresenter() {
    return new ZxhLiveLibPresenter();
  }
}
