/*
 * Supplies ProxyHomeTaoBaoGoodsBeanPresenter instances to Dagger from a factory with no state.
 * create always returns the one static INSTANCE, and get, provideInstance and
 * newProxyHomeTaoBaoGoodsBeanPresenter each return a new presenter from the no-argument
 * constructor.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import dagger.internal.Factory;

public final class ProxyHomeTaoBaoGoodsBeanPresenter_Factory implements Factory<ProxyHomeTaoBaoGoodsBeanPresenter> {
  private static final ProxyHomeTaoBaoGoodsBeanPresenter_Factory INSTANCE = new ProxyHomeTaoBaoGoodsBeanPresenter_Factory();

  @Override
  public ProxyHomeTaoBaoGoodsBeanPresenter get() {
    return provideInstance();
  }

  /**
   * Static, so a presenter can be built without holding a factory object.
   */
  public static ProxyHomeTaoBaoGoodsBeanPresenter provideInstance() {
    return new ProxyHomeTaoBaoGoodsBeanPresenter();
  }

  public static ProxyHomeTaoBaoGoodsBeanPresenter_Factory create() {
    return INSTANCE;
  }

  public static ProxyHomeTaoBaoGoodsBeanPresenter newProxyHomeTaoBaoGoodsBeanPresenter() {
    return new ProxyHomeTaoBaoGoodsBeanPresenter();
  }
}
