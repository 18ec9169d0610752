/*
 * Fills the inherited presenter field of ZkSmartSortAllFragment with a WorkTabSmartSortPresenter
 * from its Dagger provider. ZkSmartSortFragment's injector uses the same presenter type. The
 * assignment goes through BaseZkInjectFragment_MembersInjector.
 */
package com.talravel.aidata.mvp.zhikuan.mine.view.fragment;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabSmartSortPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZkSmartSortAllFragment_MembersInjector implements MembersInjector<ZkSmartSortAllFragment> {
  private final Provider<WorkTabSmartSortPresenter> mPresenterProvider;

  public ZkSmartSortAllFragment_MembersInjector(
      Provider<WorkTabSmartSortPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZkSmartSortAllFragment> create(
      Provider<WorkTabSmartSortPresenter> mPresenterProvider) {
    return new ZkSmartSortAllFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZkSmartSortAllFragment instance) {
    // The provider is read on every call to injectMembers, not once when the injector is
    // constructed.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
