/*
 * Wires a SubscribeInsPresenter into SubscribeInsFragment for Dagger. The provider is held until
 * injectMembers, which resolves it and hands the value on for the write.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.subscribe.presenter.SubscribeInsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects SubscribeInsFragment. The presenter field is declared on BaseInjectFragment, so the
 * base injector performs the write.
 */
public final class SubscribeInsFragment_MembersInjector implements MembersInjector<SubscribeInsFragment> {
  /**
   * Nothing is resolved at construction; each injection asks this provider again.
   */
  private final Provider<SubscribeInsPresenter> mPresenterProvider;

  public SubscribeInsFragment_MembersInjector(Provider<SubscribeInsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubscribeInsFragment> create(
      Provider<SubscribeInsPresenter> mPresenterProvider) {
    return new SubscribeInsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubscribeInsFragment instance) {
    // get() runs on every call, so injecting the same fragment twice replaces its presenter with
    // the provider's next result.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
