/*
 * Supplies GroupSortPresenter objects to Dagger, each built around a RetrofitHelper. The instance
 * path (get, then provideInstance) reads the stored provider, while newGroupSortPresenter takes
 * the helper directly.
 */
package com.talravel.aidata.mvp.aidata.group.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupSortPresenter_Factory implements Factory<GroupSortPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public GroupSortPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public GroupSortPresenter get() {
    // No result is stored, so two get calls produce two distinct presenters.
    return provideInstance(mRetrofitProvider);
  }

  public static GroupSortPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // The provider is consulted only when a presenter is being built, not when the factory is
    // created.
    return new GroupSortPresenter(mRetrofitProvider.get());
  }

  public static GroupSortPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new GroupSortPresenter_Factory(mRetrofitProvider);
  }

  public static GroupSortPresenter newGroupSortPresenter(RetrofitHelper mRetrofit) {
    return new GroupSortPresenter(mRetrofit);
  }
}
