/*
 * Supplies TaoLeaderBoardGoodsListPresenter instances to Dagger; because the presenter's
 * constructor takes no arguments, the factory keeps no fields and a single shared instance serves
 * every caller.
 */
package com.talravel.aidata.mvp.aidata.top.presenter;

import dagger.internal.Factory;

public final class TaoLeaderBoardGoodsListPresenter_Factory implements Factory<TaoLeaderBoardGoodsListPresenter> {
  /**
   * create() always returns this one object, since there is no provider or other state to vary per
   * factory.
   */
  private static final TaoLeaderBoardGoodsListPresenter_Factory INSTANCE = new TaoLeaderBoardGoodsListPresenter_Factory();

  @Override
  public TaoLeaderBoardGoodsListPresenter get() {
    return provideInstance();
  }

  public static TaoLeaderBoardGoodsListPresenter provideInstance() {
    return new TaoLeaderBoardGoodsListPresenter();
  }

  public static TaoLeaderBoardGoodsListPresenter_Factory create() {
    return INSTANCE;
  }

  /**
   * Like get(), this builds a new presenter on every call and caches nothing.
   */
  public static TaoLeaderBoardGoodsListPresenter newTaoLeaderBoardGoodsListPresenter() {
    return new TaoLeaderBoardGoodsListPresenter();
  }
}
