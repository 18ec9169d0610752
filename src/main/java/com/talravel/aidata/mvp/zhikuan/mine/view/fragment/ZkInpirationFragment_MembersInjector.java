/*
 * Fills the inherited presenter field of ZkInpirationFragment with a WorkTabInspirationPresenter.
 * That presenter comes from the worktab presenter package rather than this module's own present
 * package. The assignment is delegated to BaseZkInjectFragment_MembersInjector.
 */
package com.talravel.aidata.mvp.zhikuan.mine.view.fragment;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabInspirationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZkInpirationFragment_MembersInjector implements MembersInjector<ZkInpirationFragment> {
  private final Provider<WorkTabInspirationPresenter> mPresenterProvider;

  public ZkInpirationFragment_MembersInjector(
      Provider<WorkTabInspirationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZkInpirationFragment> create(
      Provider<WorkTabInspirationPresenter> mPresenterProvider) {
    return new ZkInpirationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZkInpirationFragment instance) {
    // A presenter is requested from the provider on each call, so injecting two fragments makes
    // two provider requests.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
