/*
 * Creates ProxySiteListPresenter objects for Dagger. The presenter takes no constructor arguments,
 * so the factory holds no state and create hands out one shared instance.
 */
package com.talravel.aidata.mvp.aidata.lib.presenter;

import dagger.internal.Factory;

public final class ProxySiteListPresenter_Factory implements Factory<ProxySiteListPresenter> {
  /**
   * Holds no state, so one copy serves every caller of create.
   */
  private static final ProxySiteListPresenter_Factory INSTANCE = new ProxySiteListPresenter_Factory();

  @Override
  public ProxySiteListPresenter get() {
    return provideInstance();
  }

  public static ProxySiteListPresenter provideInstance() {
    return new ProxySiteListPresenter();
  }

  public static ProxySiteListPresenter_Factory create() {
    return INSTANCE;
  }

  public static ProxySiteListPresenter newProxySiteListPresenter() {
    return new ProxySiteListPresenter();
  }
}
