/*
 * Wires a GroupManageTiktokFragment to a GroupManageTiktokPresenter. The injector keeps a provider
 * and, on each injectMembers, requests a presenter and lets the base fragment injector's
 * injectMPresenter store it on the fragment. Building through create or the constructor yields the
 * same injector.
 */
package com.talravel.aidata.mvp.aidata.group.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.group.presenter.GroupManageTiktokPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupManageTiktokFragment_MembersInjector implements MembersInjector<GroupManageTiktokFragment> {
  private final Provider<GroupManageTiktokPresenter> mPresenterProvider;

  public GroupManageTiktokFragment_MembersInjector(
      Provider<GroupManageTiktokPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupManageTiktokFragment> create(
      Provider<GroupManageTiktokPresenter> mPresenterProvider) {
    return new GroupManageTiktokFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupManageTiktokFragment instance) {
    // The provider is asked once per injection, never ahead of time.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
