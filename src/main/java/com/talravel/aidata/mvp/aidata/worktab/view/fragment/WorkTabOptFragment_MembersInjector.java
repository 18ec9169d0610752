/*
 * Supplies WorkTabOptFragment with a WorkTabOptPresenter. The injector stores a provider at
 * construction and, when injectMembers runs, resolves it and passes the result to the base
 * fragment injector.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabOptPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkTabOptFragment_MembersInjector implements MembersInjector<WorkTabOptFragment> {
  private final Provider<WorkTabOptPresenter> mPresenterProvider;

  public WorkTabOptFragment_MembersInjector(Provider<WorkTabOptPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Equivalent to the constructor but typed as MembersInjector, which hides the concrete class
   * from the caller.
   */
  public static MembersInjector<WorkTabOptFragment> create(
      Provider<WorkTabOptPresenter> mPresenterProvider) {
    return new WorkTabOptFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkTabOptFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
