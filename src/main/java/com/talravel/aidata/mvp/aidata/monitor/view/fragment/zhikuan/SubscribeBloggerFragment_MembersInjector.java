/*
 * Wires a SubscribeBloggerFragment to a SubscribeInsPresenter, the presenter type this injector
 * expects; create and the constructor both just store the provider, and injectMembers resolves it
 * and delegates the assignment to the base fragment injector.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.monitor.presenter.SubscribeInsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeBloggerFragment_MembersInjector implements MembersInjector<SubscribeBloggerFragment> {
  private final Provider<SubscribeInsPresenter> mPresenterProvider;

  public SubscribeBloggerFragment_MembersInjector(
      Provider<SubscribeInsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubscribeBloggerFragment> create(
      Provider<SubscribeInsPresenter> mPresenterProvider) {
    return new SubscribeBloggerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubscribeBloggerFragment instance) {
    // The value from the provider is passed straight through with no check, and a failing provider
    // throws out of this method.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
