/*
 * Creates ZkSearchPicPresenter objects, which take no constructor arguments, through one shared
 * factory that holds no state and whose get() builds a new presenter on each call.
 */
package com.talravel.aidata.mvp.aidata.search.presenter;

import dagger.internal.Factory;

public final class ZkSearchPicPresenter_Factory implements Factory<ZkSearchPicPresenter> {
  private static final ZkSearchPicPresenter_Factory INSTANCE = new ZkSearchPicPresenter_Factory();

  @Override
  public ZkSearchPicPresenter get() {
    return provideInstance();
  }

  public static ZkSearchPicPresenter provideInstance() {
    return new ZkSearchPicPresenter();
  }

  public static ZkSearchPicPresenter_Factory create() {
    // Always returns the INSTANCE created when the class is initialised.
    return INSTANCE;
  }

  public static ZkSearchPicPresenter newZkSearchPicPresenter() {
    return new ZkSearchPicPresenter();
  }
}
