/*
 * Supplies ZxhBrandListPresenter objects, which need no dependencies, so one shared factory serves
 * every caller.
 */
package com.talravel.aidata.mvp.zxh.brand.presenter;

import dagger.internal.Factory;

public final class ZxhBrandListPresenter_Factory implements Factory<ZxhBrandListPresenter> {
  /**
   * The factory holds no state, so create hands out this single instance, while get() still builds
   * a fresh presenter each time.
   */
  private static final ZxhBrandListPresenter_Factory INSTANCE = new ZxhBrandListPresenter_Factory();

  @Override
  public ZxhBrandListPresenter get() {
    return provideInstance();
  }

  public static ZxhBrandListPresenter provideInstance() {
    return new ZxhBrandListPresenter();
  }

  public static ZxhBrandListPresenter_Factory create() {
    return INSTANCE;
  }

  public static ZxhBrandListPresenter newZxhBrandListPresenter() {
    return new ZxhBrandListPresenter();
  }
}
