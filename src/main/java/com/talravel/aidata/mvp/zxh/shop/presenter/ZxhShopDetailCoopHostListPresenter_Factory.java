/*
 * Creates ZxhShopDetailCoopHostListPresenter instances, which take no constructor arguments.
 * create always returns one shared factory, while get, provideInstance and
 * newZxhShopDetailCoopHostListPresenter each build a separate presenter.
 */
package com.talravel.aidata.mvp.zxh.shop.presenter;

import dagger.internal.Factory;

public final class ZxhShopDetailCoopHostListPresenter_Factory implements Factory<ZxhShopDetailCoopHostListPresenter> {
  /**
   * The factory has no state, so this one instance is handed out by create instead of allocating a
   * new factory each time.
   */
  private static final ZxhShopDetailCoopHostListPresenter_Factory INSTANCE = new ZxhShopDetailCoopHostListPresenter_Factory();

  @Override
  public ZxhShopDetailCoopHostListPresenter get() {
    return provideInstance();
  }

  public static ZxhShopDetailCoopHostListPresenter provideInstance() {
    return new ZxhShopDetailCoopHostListPresenter();
  }

  public static ZxhShopDetailCoopHostListPresenter_Factory create() {
    return INSTANCE;
  }

  public static ZxhShopDetailCoopHostListPresenter newZxhShopDetailCoopHostListPresenter() {
    return new ZxhShopDetailCoopHostListPresenter();
  }
}
