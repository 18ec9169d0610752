/*
 * Supplies ZxhGoodsLibPresenter objects with no dependencies, so one static INSTANCE of the
 * factory serves all callers.
 */
package com.talravel.aidata.mvp.zxh.goods.presenter;

import dagger.internal.Factory;

public final class ZxhGoodsLibPresenter_Factory implements Factory<ZxhGoodsLibPresenter> {
  private static final ZxhGoodsLibPresenter_Factory INSTANCE = new ZxhGoodsLibPresenter_Factory();

  @Override
  public ZxhGoodsLibPresenter get() {
    // Each call yields a separate presenter, and only the factory is shared.
    return provideInstance();
  }

  public static ZxhGoodsLibPresenter provideInstance() {
    return new ZxhGoodsLibPresenter();
  }

  public static ZxhGoodsLibPresenter_Factory create() {
    return INSTANCE;
  }

  public static ZxhGoodsLibPresenter newZxhGoodsLibPresenter() {
    return new ZxhGoodsLibPresenter();
  }
}
