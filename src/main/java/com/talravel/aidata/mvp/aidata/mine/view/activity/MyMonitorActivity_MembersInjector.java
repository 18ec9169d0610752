/*
 * Supplies MyMonitorActivity with a MyMonitorPresenter for Dagger. injectMembers obtains a
 * presenter from the stored provider and forwards it, with the activity, to
 * BaseInjectActivity_MembersInjector.injectMPresenter, the injection routine that the other
 * activities also use.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.mine.presenter.MyMonitorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMonitorActivity_MembersInjector implements MembersInjector<MyMonitorActivity> {
  private final Provider<MyMonitorPresenter> mPresenterProvider;

  public MyMonitorActivity_MembersInjector(Provider<MyMonitorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyMonitorActivity> create(
      Provider<MyMonitorPresenter> mPresenterProvider) {
    return new MyMonitorActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is queried once per call, so injecting the activity twice requests two
   * presenters.
   */
  @Override
  public void injectMembers(MyMonitorActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
