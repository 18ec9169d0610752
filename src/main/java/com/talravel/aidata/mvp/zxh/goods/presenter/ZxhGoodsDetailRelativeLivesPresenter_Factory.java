/*
 * Supplies ZxhGoodsDetailRelativeLivesPresenter objects, which take no constructor arguments,
 * through a single shared factory that holds no state.
 */
package com.talravel.aidata.mvp.zxh.goods.presenter;

import dagger.internal.Factory;

public final class ZxhGoodsDetailRelativeLivesPresenter_Factory implements Factory<ZxhGoodsDetailRelativeLivesPresenter> {
  private static final ZxhGoodsDetailRelativeLivesPresenter_Factory INSTANCE = new ZxhGoodsDetailRelativeLivesPresenter_Factory();

  @Override
  public ZxhGoodsDetailRelativeLivesPresenter get() {
    return provideInstance();
  }

  public static ZxhGoodsDetailRelativeLivesPresenter provideInstance() {
    return new ZxhGoodsDetailRelativeLivesPresenter();
  }

  public static ZxhGoodsDetailRelativeLivesPresenter_Factory create() {
    // Every create() returns this same INSTANCE, but get() and provideInstance build a new
    // presenter on each call.
    return INSTANCE;
  }

  public static ZxhGoodsDetailRelativeLivesPresenter newZxhGoodsDetailRelativeLivesPresenter() {
    return new ZxhGoodsDetailRelativeLivesPresenter();
  }
}
