/*
 * Fills the inherited presenter field of ZkSmartSortFragment with a WorkTabSmartSortPresenter, the
 * same type used for ZkSmartSortAllFragment. It takes the presenter from its Dagger provider and
 * assigns it through BaseZkInjectFragment_MembersInjector.
 */
package com.talravel.aidata.mvp.zhikuan.mine.view.fragment;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabSmartSortPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZkSmartSortFragment_MembersInjector implements MembersInjector<ZkSmartSortFragment> {
  private final Provider<WorkTabSmartSortPresenter> mPresenterProvider;

  public ZkSmartSortFragment_MembersInjector(
      Provider<WorkTabSmartSortPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZkSmartSortFragment> create(
      Provider<WorkTabSmartSortPresenter> mPresenterProvider) {
    return new ZkSmartSortFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZkSmartSortFragment instance) {
    // The presenter is pulled from the provider at injection time, so the injector itself holds
    // only the provider and never a presenter.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
