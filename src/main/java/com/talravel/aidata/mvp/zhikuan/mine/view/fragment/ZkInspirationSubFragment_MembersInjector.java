/*
 * Fills the inherited presenter field of ZkInspirationSubFragment with a
 * WorkTabInspirationSubPresenter taken from its Dagger provider. The assignment is delegated to
 * BaseZkInjectFragment_MembersInjector, the same route the other Zk inspiration fragments take.
 */
package com.talravel.aidata.mvp.zhikuan.mine.view.fragment;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabInspirationSubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZkInspirationSubFragment_MembersInjector implements MembersInjector<ZkInspirationSubFragment> {
  private final Provider<WorkTabInspirationSubPresenter> mPresenterProvider;

  public ZkInspirationSubFragment_MembersInjector(
      Provider<WorkTabInspirationSubPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZkInspirationSubFragment> create(
      Provider<WorkTabInspirationSubPresenter> mPresenterProvider) {
    return new ZkInspirationSubFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZkInspirationSubFragment instance) {
    // Each injection makes one provider request. Any scoping or reuse of the presenter is decided
    // by the provider's binding, not by this injector.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
