/*
 * Supplies BaseCompilationAblumListPresenter objects to Dagger. The presenter's constructor takes
 * no arguments, so the factory stores no providers and one shared factory instance serves every
 * caller.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.present;

import dagger.internal.Factory;

public final class BaseCompilationAblumListPresenter_Factory implements Factory<BaseCompilationAblumListPresenter> {
  /**
   * The factory holds no state, so create returns this same object every time, while get still
   * builds a new presenter on each call.
   */
  private static final BaseCompilationAblumListPresenter_Factory INSTANCE = new BaseCompilationAblumListPresenter_Factory();

  @Override
  public BaseCompilationAblumListPresenter get() {
    return provideInstance();
  }

  public static BaseCompilationAblumListPresenter provideInstance() {
    return new BaseCompilationAblumListPresenter();
  }

  public static BaseCompilationAblumListPresenter_Factory create() {
    return INSTANCE;
  }

  public static BaseCompilationAblumListPresenter newBaseCompilationAblumListPresenter() {
    return new BaseCompilationAblumListPresenter();
  }
}
