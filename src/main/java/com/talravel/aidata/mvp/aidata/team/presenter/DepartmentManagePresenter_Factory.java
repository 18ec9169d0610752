/*
 * Produces DepartmentManagePresenter objects wired to a RetrofitHelper. A factory instance made by
 * create() holds the helper provider, and each get() delegates to provideInstance, which resolves
 * the helper and constructs the presenter. newDepartmentManagePresenter takes an already resolved
 * helper instead.
 */
package com.talravel.aidata.mvp.aidata.team.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartmentManagePresenter_Factory implements Factory<DepartmentManagePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public DepartmentManagePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public DepartmentManagePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static DepartmentManagePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is fetched inside this call, not when the factory is created, so a lazily bound
    // helper is resolved only when a presenter is needed.
    return new DepartmentManagePresenter(mRetrofitProvider.get());
  }

  public static DepartmentManagePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new DepartmentManagePresenter_Factory(mRetrofitProvider);
  }

  public static DepartmentManagePresenter newDepartmentManagePresenter(
      RetrofitHelper retrofitHelper) {
    return new DepartmentManagePresenter(retrofitHelper);
  }
}
