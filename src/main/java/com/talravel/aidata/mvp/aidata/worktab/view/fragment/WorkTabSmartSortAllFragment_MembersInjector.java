/*
 * Injects a WorkTabSmartSortPresenter into WorkTabSmartSortAllFragment. It reads the presenter
 * from a stored provider on each injectMembers call and forwards it to the base fragment injector,
 * the same path the other fragment injectors here use.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabSmartSortPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkTabSmartSortAllFragment_MembersInjector implements MembersInjector<WorkTabSmartSortAllFragment> {
  private final Provider<WorkTabSmartSortPresenter> mPresenterProvider;

  public WorkTabSmartSortAllFragment_MembersInjector(
      Provider<WorkTabSmartSortPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkTabSmartSortAllFragment> create(
      Provider<WorkTabSmartSortPresenter> mPresenterProvider) {
    return new WorkTabSmartSortAllFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Only the presenter is supplied; this method sets no other dependency of the fragment.
   */
  @Override
  public void injectMembers(WorkTabSmartSortAllFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
