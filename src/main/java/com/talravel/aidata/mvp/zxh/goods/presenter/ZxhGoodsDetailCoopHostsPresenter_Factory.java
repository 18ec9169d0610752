/*
 * Supplies ZxhGoodsDetailCoopHostsPresenter objects built with the no-argument constructor, so the
 * factory holds no state and one static instance is shared.
 */
package com.talravel.aidata.mvp.zxh.goods.presenter;

import dagger.internal.Factory;

public final class ZxhGoodsDetailCoopHostsPresenter_Factory implements Factory<ZxhGoodsDetailCoopHostsPresenter> {
  private static final ZxhGoodsDetailCoopHostsPresenter_Factory INSTANCE = new ZxhGoodsDetailCoopHostsPresenter_Factory();

  @Override
  public ZxhGoodsDetailCoopHostsPresenter get() {
    return provideInstance();
  }

  public static ZxhGoodsDetailCoopHostsPresenter provideInstance() {
    return new ZxhGoodsDetailCoopHostsPresenter();
  }

  public static ZxhGoodsDetailCoopHostsPresenter_Factory create() {
    // Always returns the same INSTANCE, while the presenters themselves are new on each get() or
    // provideInstance call.
    return INSTANCE;
  }

  public static ZxhGoodsDetailCoopHostsPresenter newZxhGoodsDetailCoopHostsPresenter() {
    return new ZxhGoodsDetailCoopHostsPresenter();
  }
}
