/*
 * Supplies ProxyHomeTikTokGoodsBeanPresenter instances to Dagger from a factory with no state.
 * create always returns the one static INSTANCE, and get, provideInstance and
 * newProxyHomeTikTokGoodsBeanPresenter each return a new presenter from the no-argument
 * constructor.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import dagger.internal.Factory;

public final class ProxyHomeTikTokGoodsBeanPresenter_Factory implements Factory<ProxyHomeTikTokGoodsBeanPresenter> {
  private static final ProxyHomeTikTokGoodsBeanPresenter_Factory INSTANCE = new ProxyHomeTikTokGoodsBeanPresenter_Factory();

  @Override
  public ProxyHomeTikTokGoodsBeanPresenter get() {
    return provideInstance();
  }

  /**
   * Static, so a presenter can be built without holding a factory object.
   */
  public static ProxyHomeTikTokGoodsBeanPresenter provideInstance() {
    return new ProxyHomeTikTokGoodsBeanPresenter();
  }

  public static ProxyHomeTikTokGoodsBeanPresenter_Factory create() {
    return INSTANCE;
  }

  public static ProxyHomeTikTokGoodsBeanPresenter newProxyHomeTikTokGoodsBeanPresenter() {
    return new ProxyHomeTikTokGoodsBeanPresenter();
  }
}
