/*
 * Gives a GroupManageTbFragment its GroupManageTbPresenter. injectMembers pulls a presenter from
 * the stored provider and forwards it, with the fragment, to the base injector's injectMPresenter;
 * create is a static shortcut for the constructor.
 */
package com.talravel.aidata.mvp.aidata.group.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.group.presenter.GroupManageTbPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupManageTbFragment_MembersInjector implements MembersInjector<GroupManageTbFragment> {
  private final Provider<GroupManageTbPresenter> mPresenterProvider;

  public GroupManageTbFragment_MembersInjector(Provider<GroupManageTbPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupManageTbFragment> create(
      Provider<GroupManageTbPresenter> mPresenterProvider) {
    return new GroupManageTbFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupManageTbFragment instance) {
    // Fresh get() per call; scoping of the provider decides whether fragments share a presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
