/*
 * Creates TeamManagePresenter objects for Dagger. The stored RetrofitHelper provider is read only
 * inside provideInstance, which get() calls on each request. The presenter is constructed with the
 * resolved helper, and newTeamManagePresenter offers the same construction without a provider.
 */
package com.talravel.aidata.mvp.aidata.team.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamManagePresenter_Factory implements Factory<TeamManagePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TeamManagePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TeamManagePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TeamManagePresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // Returns a new presenter per call; any sharing of the helper depends on how the provider is
    // bound.
    return new TeamManagePresenter(mRetrofitProvider.get());
  }

  public static TeamManagePresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new TeamManagePresenter_Factory(mRetrofitProvider);
  }

  public static TeamManagePresenter newTeamManagePresenter(RetrofitHelper retrofitHelper) {
    return new TeamManagePresenter(retrofitHelper);
  }
}
