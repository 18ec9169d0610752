/*
 * Builds ZxhShopNoteListPresenter objects that take no constructor arguments. create hands out one
 * shared factory, and get, provideInstance and newZxhShopNoteListPresenter each return a new
 * presenter.
 */
package com.talravel.aidata.mvp.zxh.shop.presenter;

import dagger.internal.Factory;

public final class ZxhShopNoteListPresenter_Factory implements Factory<ZxhShopNoteListPresenter> {
  /**
   * Since the factory holds nothing per caller, this single instance is shared.
   */
  private static final ZxhShopNoteListPresenter_Factory INSTANCE = new ZxhShopNoteListPresenter_Factory();

  @Override
  public ZxhShopNoteListPresenter get() {
    return provideInstance();
  }

  public static ZxhShopNoteListPresenter provideInstance() {
    return new ZxhShopNoteListPresenter();
  }

  public static ZxhShopNoteListPresenter_Factory create() {
    return INSTANCE;
  }

  public static ZxhShopNoteListPresenter newZxhShopNoteListPresenter() {
    return new ZxhShopNoteListPresenter();
  }
}
