/*
 * Produces ZxhShopDetailLiveGoodsListPresenter objects with a no-argument constructor. create
 * hands back the shared static factory. Every get, provideInstance or
 * newZxhShopDetailLiveGoodsListPresenter call constructs a fresh presenter.
 */
package com.talravel.aidata.mvp.zxh.shop.presenter;

import dagger.internal.Factory;

public final class ZxhShopDetailLiveGoodsListPresenter_Factory implements Factory<ZxhShopDetailLiveGoodsListPresenter> {
  /**
   * One stateless factory serves every caller of create.
   */
  private static final ZxhShopDetailLiveGoodsListPresenter_Factory INSTANCE = new ZxhShopDetailLiveGoodsListPresenter_Factory();

  @Override
  public ZxhShopDetailLiveGoodsListPresenter get() {
    return provideInstance();
  }

  public static ZxhShopDetailLiveGoodsListPresenter provideInstance() {
    return new ZxhShopDetailLiveGoodsListPresenter();
  }

  public static ZxhShopDetailLiveGoodsListPresenter_Factory create() {
    return INSTANCE;
  }

  public static ZxhShopDetailLiveGoodsListPresenter newZxhShopDetailLiveGoodsListPresenter() {
    return new ZxhShopDetailLiveGoodsListPresenter();
  }
}
