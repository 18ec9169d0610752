/*
 * Makes ZxhShopListPresenter instances without arguments. create always returns the shared static
 * factory, while each presenter-returning method allocates a new presenter.
 */
package com.talravel.aidata.mvp.zxh.shop.presenter;

import dagger.internal.Factory;

public final class ZxhShopListPresenter_Factory implements Factory<ZxhShopListPresenter> {
  /**
   * This one instance is reused because the factory carries no state.
   */
  private static final ZxhShopListPresenter_Factory INSTANCE = new ZxhShopListPresenter_Factory();

  @Override
  public ZxhShopListPresenter get() {
    return provideInstance();
  }

  public static ZxhShopListPresenter provideInstance() {
    return new ZxhShopListPresenter();
  }

  public static ZxhShopListPresenter_Factory create() {
    return INSTANCE;
  }

  public static ZxhShopListPresenter newZxhShopListPresenter() {
    return new ZxhShopListPresenter();
  }
}
