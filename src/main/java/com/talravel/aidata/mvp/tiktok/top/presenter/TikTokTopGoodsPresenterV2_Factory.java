/*
 * Builds TikTokTopGoodsPresenterV2 objects, which take no dependencies, so create always returns
 * one shared factory INSTANCE while get and provideInstance still construct a new presenter on
 * every call.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter;

import dagger.internal.Factory;

public final class TikTokTopGoodsPresenterV2_Factory implements Factory<TikTokTopGoodsPresenterV2> {
  private static final TikTokTopGoodsPresenterV2_Factory INSTANCE = new TikTokTopGoodsPresenterV2_Factory();

  @Override
  public TikTokTopGoodsPresenterV2 get() {
    return provideInstance();
  }

  public static TikTokTopGoodsPresenterV2 provideInstance() {
    return new TikTokTopGoodsPresenterV2();
  }

  public static TikTokTopGoodsPresenterV2_Factory create() {
    return INSTANCE;
  }

  public static TikTokTopGoodsPresenterV2 newTikTokTopGoodsPresenterV2() {
    return new TikTokTopGoodsPresenterV2();
  }
}
