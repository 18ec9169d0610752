/*
 * Injects a MonitorTopicPresenter into a MonitorTopicFragment: the provider held since
 * construction is read only when injectMembers runs, and the result goes to the base fragment
 * injector.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTopicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorTopicFragment_MembersInjector implements MembersInjector<MonitorTopicFragment> {
  /**
   * Kept unresolved so no presenter is built until a fragment is actually injected.
   */
  private final Provider<MonitorTopicPresenter> mPresenterProvider;

  public MonitorTopicFragment_MembersInjector(
      Provider<MonitorTopicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MonitorTopicFragment> create(
      Provider<MonitorTopicPresenter> mPresenterProvider) {
    return new MonitorTopicFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MonitorTopicFragment instance) {
    // A null from the provider is passed on unchanged, and an exception from it propagates to the
    // caller.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
