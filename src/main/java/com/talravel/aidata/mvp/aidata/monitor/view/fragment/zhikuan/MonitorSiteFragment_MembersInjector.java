/*
 * Gives a MonitorSiteFragment its MonitorSitePresenter: create wraps a provider, and
 * injectMembers, run on an existing fragment, takes one presenter from it and passes it to the
 * base fragment's injector.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorSitePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorSiteFragment_MembersInjector implements MembersInjector<MonitorSiteFragment> {
  private final Provider<MonitorSitePresenter> mPresenterProvider;

  public MonitorSiteFragment_MembersInjector(Provider<MonitorSitePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MonitorSiteFragment> create(
      Provider<MonitorSitePresenter> mPresenterProvider) {
    return new MonitorSiteFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MonitorSiteFragment instance) {
    // The provider is queried on each call, so whether two fragments share a presenter rests on
    // its binding.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
