/*
 * Hands HomeSelectedTikTokGoodsListPresenter instances to Dagger through a factory that keeps no
 * state. create returns one shared factory object, while get, provideInstance and
 * newHomeSelectedTikTokGoodsListPresenter each build a new presenter with its no-argument
 * constructor.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import dagger.internal.Factory;

public final class HomeSelectedTikTokGoodsListPresenter_Factory implements Factory<HomeSelectedTikTokGoodsListPresenter> {
  /**
   * The factory has no fields, so this one instance can serve every caller.
   */
  private static final HomeSelectedTikTokGoodsListPresenter_Factory INSTANCE = new HomeSelectedTikTokGoodsListPresenter_Factory();

  @Override
  public HomeSelectedTikTokGoodsListPresenter get() {
    return provideInstance();
  }

  public static HomeSelectedTikTokGoodsListPresenter provideInstance() {
    return new HomeSelectedTikTokGoodsListPresenter();
  }

  public static HomeSelectedTikTokGoodsListPresenter_Factory create() {
    return INSTANCE;
  }

  public static HomeSelectedTikTokGoodsListPresenter newHomeSelectedTikTokGoodsListPresenter() {
    return new HomeSelectedTikTokGoodsListPresenter();
  }
}
