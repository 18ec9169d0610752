/*
 * Produces GroupManageTiktokPresenter objects backed by a RetrofitHelper. The factory holds only a
 * provider, and get() hands it to the static provideInstance, so the instance and static forms
 * share one construction path. newGroupManageTiktokPresenter is the direct form for a caller that
 * already has a helper.
 */
package com.talravel.aidata.mvp.aidata.group.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupManageTiktokPresenter_Factory implements Factory<GroupManageTiktokPresenter> {
  /**
   * Consulted lazily, once per presenter built.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public GroupManageTiktokPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public GroupManageTiktokPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static GroupManageTiktokPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Two get() calls give two presenters; they share a helper only if the provider returns the
    // same one.
    return new GroupManageTiktokPresenter(mRetrofitProvider.get());
  }

  public static GroupManageTiktokPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new GroupManageTiktokPresenter_Factory(mRetrofitProvider);
  }

  public static GroupManageTiktokPresenter newGroupManageTiktokPresenter(
      RetrofitHelper RetrofitHelper) {
    return new GroupManageTiktokPresenter(RetrofitHelper);
  }
}
