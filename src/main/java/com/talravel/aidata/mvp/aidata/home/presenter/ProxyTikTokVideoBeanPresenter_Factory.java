/*
 * Supplies ProxyTikTokVideoBeanPresenter instances to Dagger from a factory with no state. create
 * always returns the one static INSTANCE, and get, provideInstance and
 * newProxyTikTokVideoBeanPresenter each return a new presenter from the no-argument constructor.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import dagger.internal.Factory;

public final class ProxyTikTokVideoBeanPresenter_Factory implements Factory<ProxyTikTokVideoBeanPresenter> {
  private static final ProxyTikTokVideoBeanPresenter_Factory INSTANCE = new ProxyTikTokVideoBeanPresenter_Factory();

  @Override
  public ProxyTikTokVideoBeanPresenter get() {
    return provideInstance();
  }

  public static ProxyTikTokVideoBeanPresenter provideInstance() {
    return new ProxyTikTokVideoBeanPresenter();
  }

  /**
   * A shared factory is returned because it holds nothing per caller.
   */
  public static ProxyTikTokVideoBeanPresenter_Factory create() {
    return INSTANCE;
  }

  public static ProxyTikTokVideoBeanPresenter newProxyTikTokVideoBeanPresenter() {
    return new ProxyTikTokVideoBeanPresenter();
  }
}
