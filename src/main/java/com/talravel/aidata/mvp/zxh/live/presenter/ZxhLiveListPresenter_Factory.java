/*
 * Supplies ZxhLiveListPresenter instances, which have no dependencies, through one shared factory
 * object returned by create.
 */
package com.talravel.aidata.mvp.zxh.live.presenter;

import dagger.internal.Factory;

public final class ZxhLiveListPresenter_Factory implements Factory<ZxhLiveListPresenter> {
  /**
   * Being stateless, the factory can be shared, but each get still constructs a separate
   * presenter.
   */
  private static final ZxhLiveListPresenter_Factory INSTANCE = new ZxhLiveListPresenter_Factory();

  @Override
  public ZxhLiveListPresenter get() {
    return provideInstance();
  }

  public static ZxhLiveListPresenter provideInstance() {
    return new ZxhLiveListPresenter();
  }

  public static ZxhLiveListPresenter_Factory create() {
    return INSTANCE;
  }

  public static ZxhLiveListPresenter newZxhLiveListPresenter() {
    return new ZxhLiveListPresenter();
  }
}
