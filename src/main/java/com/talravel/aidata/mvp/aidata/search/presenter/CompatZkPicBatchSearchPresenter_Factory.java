/*
 * Creates CompatZkPicBatchSearchPresenter objects, which need no dependencies. One shared factory
 * serves all callers, while each get() still returns a newly constructed presenter.
 */
package com.talravel.aidata.mvp.aidata.search.presenter;

import dagger.internal.Factory;

public final class CompatZkPicBatchSearchPresenter_Factory implements Factory<CompatZkPicBatchSearchPresenter> {
  /**
   * The factory holds no state, so create() can return this one instance instead of allocating a
   * new factory.
   */
  private static final CompatZkPicBatchSearchPresenter_Factory INSTANCE = new CompatZkPicBatchSearchPresenter_Factory();

  @Override
  public CompatZkPicBatchSearchPresenter get() {
    return provideInstance();
  }

  public static CompatZkPicBatchSearchPresenter provideInstance() {
    return new CompatZkPicBatchSearchPresenter();
  }

  public static CompatZkPicBatchSearchPresenter_Factory create() {
    return INSTANCE;
  }

  public static CompatZkPicBatchSearchPresenter newCompatZkPicBatchSearchPresenter() {
    return new CompatZkPicBatchSearchPresenter();
  }
}
