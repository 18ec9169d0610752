/*
 * Injects a GroupManageBloggerFragment by requesting a GroupManageBloggerPresenter from the held
 * provider and passing it to the base fragment injector's injectMPresenter, which performs the
 * field assignment. create and the public constructor give equivalent injectors bound to the same
 * provider.
 */
package com.talravel.aidata.mvp.aidata.group.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.group.presenter.GroupManageBloggerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupManageBloggerFragment_MembersInjector implements MembersInjector<GroupManageBloggerFragment> {
  private final Provider<GroupManageBloggerPresenter> mPresenterProvider;

  public GroupManageBloggerFragment_MembersInjector(
      Provider<GroupManageBloggerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupManageBloggerFragment> create(
      Provider<GroupManageBloggerPresenter> mPresenterProvider) {
    return new GroupManageBloggerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupManageBloggerFragment instance) {
    // The presenter is fetched anew on each call, so re-injecting a fragment replaces its
    // presenter with the provider's next result.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
