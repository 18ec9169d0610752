/*
 * Produces ZxhShopGoodsListPresenter objects with no dependencies. create returns one shared
 * factory, and every get, provideInstance or newZxhShopGoodsListPresenter call constructs a new
 * presenter.
 */
package com.talravel.aidata.mvp.zxh.shop.presenter;

import dagger.internal.Factory;

public final class ZxhShopGoodsListPresenter_Factory implements Factory<ZxhShopGoodsListPresenter> {
  /**
   * The factory is stateless, so a single static instance is enough.
   */
  private static final ZxhShopGoodsListPresenter_Factory INSTANCE = new ZxhShopGoodsListPresenter_Factory();

  @Override
  public ZxhShopGoodsListPresenter get() {
    return provideInstance();
  }

  public static ZxhShopGoodsListPresenter provideInstance() {
    return new ZxhShopGoodsListPresenter();
  }

  public static ZxhShopGoodsListPresenter_Factory create() {
    return INSTANCE;
  }

  public static ZxhShopGoodsListPresenter newZxhShopGoodsListPresenter() {
    return new ZxhShopGoodsListPresenter();
  }
}
