/*
 * Turns a RetrofitHelper provider into HostDetailLiveInfoPresenter instances. The factory holds
 * only that provider. get calls provideInstance, which fetches a helper and returns a new
 * presenter. create wraps a provider in a factory, and newHostDetailLiveInfoPresenter builds a
 * presenter from a helper already in hand.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostDetailLiveInfoPresenter_Factory implements Factory<HostDetailLiveInfoPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HostDetailLiveInfoPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HostDetailLiveInfoPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HostDetailLiveInfoPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Because the helper is fetched here each time, a scoped or unscoped provider decides whether
    // presenters share one helper.
    return new HostDetailLiveInfoPresenter(mRetrofitProvider.get());
  }

  public static HostDetailLiveInfoPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HostDetailLiveInfoPresenter_Factory(mRetrofitProvider);
  }

  public static HostDetailLiveInfoPresenter newHostDetailLiveInfoPresenter(
      RetrofitHelper mRetrofit) {
    return new HostDetailLiveInfoPresenter(mRetrofit);
  }
}
