/*
 * Builds GroupManageBloggerPresenter objects around a RetrofitHelper. The instance get() defers to
 * the static provideInstance, which pulls a helper from the stored provider at call time. create
 * wraps a provider in a new factory. newGroupManageBloggerPresenter skips providers entirely for a
 * caller that already holds a helper.
 */
package com.talravel.aidata.mvp.aidata.group.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupManageBloggerPresenter_Factory implements Factory<GroupManageBloggerPresenter> {
  /**
   * The only state kept; it is read on each get(), never at construction.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public GroupManageBloggerPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public GroupManageBloggerPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static GroupManageBloggerPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // A new presenter is constructed per call; nothing is cached here.
    return new GroupManageBloggerPresenter(mRetrofitProvider.get());
  }

  public static GroupManageBloggerPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new GroupManageBloggerPresenter_Factory(mRetrofitProvider);
  }

  public static GroupManageBloggerPresenter newGroupManageBloggerPresenter(
      RetrofitHelper RetrofitHelper) {
    return new GroupManageBloggerPresenter(RetrofitHelper);
  }
}
