/*
 * Supplies MineTeamPresenter objects built around a RetrofitHelper. get() and the static
 * provideInstance share one path: fetch the helper from the provider, then construct the
 * presenter. create() wraps a provider, and newMineTeamPresenter builds from a helper given
 * directly.
 */
package com.talravel.aidata.mvp.aidata.team.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineTeamPresenter_Factory implements Factory<MineTeamPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public MineTeamPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public MineTeamPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static MineTeamPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // Allocates on every call, so repeated get() calls yield different presenter objects.
    return new MineTeamPresenter(mRetrofitProvider.get());
  }

  public static MineTeamPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new MineTeamPresenter_Factory(mRetrofitProvider);
  }

  /**
   * No provider is consulted; the given helper goes straight into the constructor.
   */
  public static MineTeamPresenter newMineTeamPresenter(RetrofitHelper retrofitHelper) {
    return new MineTeamPresenter(retrofitHelper);
  }
}
