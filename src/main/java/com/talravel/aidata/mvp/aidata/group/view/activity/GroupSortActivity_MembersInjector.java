/*
 * Hands a GroupSortActivity its GroupSortPresenter through the shared activity base injector. The
 * provider comes in through create or the constructor and is read only inside injectMembers.
 */
package com.talravel.aidata.mvp.aidata.group.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.group.presenter.GroupSortPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupSortActivity_MembersInjector implements MembersInjector<GroupSortActivity> {
  private final Provider<GroupSortPresenter> mPresenterProvider;

  public GroupSortActivity_MembersInjector(Provider<GroupSortPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupSortActivity> create(
      Provider<GroupSortPresenter> mPresenterProvider) {
    return new GroupSortActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupSortActivity instance) {
    // The presenter is obtained at injection time, so it must be resolvable when this runs, not
    // when the injector is built.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
