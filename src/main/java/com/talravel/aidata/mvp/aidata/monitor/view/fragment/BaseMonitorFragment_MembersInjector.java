/*
 * Injects the presenter into a BaseMonitorFragment of any presenter type T by fetching T from a
 * provider and passing it, along with the fragment, to
 * BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.common.frame.base.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMonitorFragment_MembersInjector<T extends BaseContract.BasePresenter<?>> implements MembersInjector<BaseMonitorFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMonitorFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseContract.BasePresenter<?>> MembersInjector<BaseMonitorFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMonitorFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMonitorFragment<T> instance) {
    // Runs on a fragment that already exists; the provider is queried on every injectMembers call,
    // so injecting twice requests the presenter twice.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
