/*
 * Produces WorkTabOptPresenter instances that wrap a RetrofitHelper. get delegates to the static
 * provideInstance, which resolves the helper from the provider, while newWorkTabOptPresenter skips
 * the provider and uses a helper the caller supplies.
 */
package com.talravel.aidata.mvp.aidata.worktab.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkTabOptPresenter_Factory implements Factory<WorkTabOptPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public WorkTabOptPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public WorkTabOptPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static WorkTabOptPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new WorkTabOptPresenter(mRetrofitProvider.get());
  }

  /**
   * Only wraps the provider, so no helper is fetched until get runs.
   */
  public static WorkTabOptPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new WorkTabOptPresenter_Factory(mRetrofitProvider);
  }

  public static WorkTabOptPresenter newWorkTabOptPresenter(RetrofitHelper mRetrofit) {
    return new WorkTabOptPresenter(mRetrofit);
  }
}
