/*
 * Creates GroupManageTbPresenter objects, each built with a RetrofitHelper. Calls to get() route
 * through provideInstance, which asks the stored provider for a helper each time.
 * newGroupManageTbPresenter takes an already-obtained helper instead, and create is the static way
 * to build the factory around a provider.
 */
package com.talravel.aidata.mvp.aidata.group.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupManageTbPresenter_Factory implements Factory<GroupManageTbPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public GroupManageTbPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public GroupManageTbPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static GroupManageTbPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Each call makes a distinct presenter, so two get() calls never return the same object.
    return new GroupManageTbPresenter(mRetrofitProvider.get());
  }

  public static GroupManageTbPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new GroupManageTbPresenter_Factory(mRetrofitProvider);
  }

  public static GroupManageTbPresenter newGroupManageTbPresenter(RetrofitHelper RetrofitHelper) {
    return new GroupManageTbPresenter(RetrofitHelper);
  }
}
