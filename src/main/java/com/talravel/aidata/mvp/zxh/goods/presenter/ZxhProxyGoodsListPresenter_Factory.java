/*
 * Supplies ZxhProxyGoodsListPresenter objects, which have no dependencies, through one shared
 * factory that holds no state.
 */
package com.talravel.aidata.mvp.zxh.goods.presenter;

import dagger.internal.Factory;

public final class ZxhProxyGoodsListPresenter_Factory implements Factory<ZxhProxyGoodsListPresenter> {
  private static final ZxhProxyGoodsListPresenter_Factory INSTANCE = new ZxhProxyGoodsListPresenter_Factory();

  @Override
  public ZxhProxyGoodsListPresenter get() {
    return provideInstance();
  }

  public static ZxhProxyGoodsListPresenter provideInstance() {
    return new ZxhProxyGoodsListPresenter();
  }

  public static ZxhProxyGoodsListPresenter_Factory create() {
    // Returns the shared INSTANCE rather than a new factory, while the presenters from get() and
    // newZxhProxyGoodsListPresenter are still new each time.
    return INSTANCE;
  }

  public static ZxhProxyGoodsListPresenter newZxhProxyGoodsListPresenter() {
    return new ZxhProxyGoodsListPresenter();
  }
}
