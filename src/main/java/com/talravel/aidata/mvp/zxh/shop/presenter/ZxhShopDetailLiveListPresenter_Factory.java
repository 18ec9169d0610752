/*
 * Builds dependency-free ZxhShopDetailLiveListPresenter objects. create returns the shared static
 * factory, while get, provideInstance and the new-prefixed method each construct a new presenter.
 */
package com.talravel.aidata.mvp.zxh.shop.presenter;

import dagger.internal.Factory;

public final class ZxhShopDetailLiveListPresenter_Factory implements Factory<ZxhShopDetailLiveListPresenter> {
  /**
   * This single instance is the only factory create ever returns.
   */
  private static final ZxhShopDetailLiveListPresenter_Factory INSTANCE = new ZxhShopDetailLiveListPresenter_Factory();

  @Override
  public ZxhShopDetailLiveListPresenter get() {
    return provideInstance();
  }

  public static ZxhShopDetailLiveListPresenter provideInstance() {
    return new ZxhShopDetailLiveListPresenter();
  }

  public static ZxhShopDetailLiveListPresenter_Factory create() {
    return INSTANCE;
  }

  public static ZxhShopDetailLiveListPresenter newZxhShopDetailLiveListPresenter() {
    return new ZxhShopDetailLiveListPresenter();
  }
}
