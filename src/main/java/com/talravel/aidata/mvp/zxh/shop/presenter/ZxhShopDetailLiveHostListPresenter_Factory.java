/*
 * Makes ZxhShopDetailLiveHostListPresenter instances without dependencies. create returns the
 * single static factory, and each of get, provideInstance and
 * newZxhShopDetailLiveHostListPresenter constructs a distinct presenter.
 */
package com.talravel.aidata.mvp.zxh.shop.presenter;

import dagger.internal.Factory;

public final class ZxhShopDetailLiveHostListPresenter_Factory implements Factory<ZxhShopDetailLiveHostListPresenter> {
  /**
   * It is shared because the factory holds nothing per caller.
   */
  private static final ZxhShopDetailLiveHostListPresenter_Factory INSTANCE = new ZxhShopDetailLiveHostListPresenter_Factory();

  @Override
  public ZxhShopDetailLiveHostListPresenter get() {
    return provideInstance();
  }

  public static ZxhShopDetailLiveHostListPresenter provideInstance() {
    return new ZxhShopDetailLiveHostListPresenter();
  }

  public static ZxhShopDetailLiveHostListPresenter_Factory create() {
    return INSTANCE;
  }

  public static ZxhShopDetailLiveHostListPresenter newZxhShopDetailLiveHostListPresenter() {
    return new ZxhShopDetailLiveHostListPresenter();
  }
}
