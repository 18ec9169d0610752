/*
 * Builds TikTokTopVideoPresenterV2 objects without dependencies. Because the factory holds no
 * state, create hands out the single static INSTANCE, and each get call still returns a freshly
 * constructed presenter.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter;

import dagger.internal.Factory;

public final class TikTokTopVideoPresenterV2_Factory implements Factory<TikTokTopVideoPresenterV2> {
  private static final TikTokTopVideoPresenterV2_Factory INSTANCE = new TikTokTopVideoPresenterV2_Factory();

  @Override
  public TikTokTopVideoPresenterV2 get() {
    return provideInstance();
  }

  public static TikTokTopVideoPresenterV2 provideInstance() {
    return new TikTokTopVideoPresenterV2();
  }

  public static TikTokTopVideoPresenterV2_Factory create() {
    return INSTANCE;
  }

  public static TikTokTopVideoPresenterV2 newTikTokTopVideoPresenterV2() {
    return new TikTokTopVideoPresenterV2();
  }
}
