/*
 * Supplies ProxyFabricListPresenter instances through Dagger's Factory interface. The presenter's
 * constructor takes no arguments, so the factory needs no providers or fields beyond one shared
 * instance of itself.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter;

import dagger.internal.Factory;

public final class ProxyFabricListPresenter_Factory implements Factory<ProxyFabricListPresenter> {
  /**
   * One shared factory is enough because it holds no state; create() returns this same object
   * every time.
   */
  private static final ProxyFabricListPresenter_Factory INSTANCE = new ProxyFabricListPresenter_Factory();

  @Override
  public ProxyFabricListPresenter get() {
    return provideInstance();
  }

  public static ProxyFabricListPresenter provideInstance() {
    // Each call, including every get(), builds a new presenter, so sharing an instance would have
    // to come from the binding that uses this factory.
    return new ProxyFabricListPresenter();
  }

  public static ProxyFabricListPresenter_Factory create() {
    return INSTANCE;
  }

  public static ProxyFabricListPresenter newProxyFabricListPresenter() {
    return new ProxyFabricListPresenter();
  }
}
