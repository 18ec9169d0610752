/*
 * Builds ZxhLiveDetailGoodsListPresenter instances, which take no constructor arguments, so one
 * stateless factory object serves every caller.
 */
package com.talravel.aidata.mvp.zxh.live.presenter;

import dagger.internal.Factory;

public final class ZxhLiveDetailGoodsListPresenter_Factory implements Factory<ZxhLiveDetailGoodsListPresenter> {
  /**
   * The factory holds no state, so create always returns this same object while get still makes a
   * new presenter each time.
   */
  private static final ZxhLiveDetailGoodsListPresenter_Factory INSTANCE = new ZxhLiveDetailGoodsListPresenter_Factory();

  @Override
  public ZxhLiveDetailGoodsListPresenter get() {
    return provideInstance();
  }

  public static ZxhLiveDetailGoodsListPresenter provideInstance() {
    return new ZxhLiveDetailGoodsListPresenter();
  }

  public static ZxhLiveDetailGoodsListPresenter_Factory create() {
    return INSTANCE;
  }

  public static ZxhLiveDetailGoodsListPresenter newZxhLiveDetailGoodsListPresenter() {
    return new ZxhLiveDetailGoodsListPresenter();
  }
}
