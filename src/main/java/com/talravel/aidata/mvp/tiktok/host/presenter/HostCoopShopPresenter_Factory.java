/*
 * Creates HostCoopShopPresenter instances. The factory stores a RetrofitHelper provider. Each get
 * call resolves a helper and passes it to a new presenter's constructor. The static methods offer
 * the same construction with either a provider or an already resolved helper.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostCoopShopPresenter_Factory implements Factory<HostCoopShopPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HostCoopShopPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HostCoopShopPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HostCoopShopPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HostCoopShopPresenter(mRetrofitProvider.get());
  }

  public static HostCoopShopPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HostCoopShopPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Bypasses the provider entirely; the caller is responsible for supplying the RetrofitHelper.
   */
  public static HostCoopShopPresenter newHostCoopShopPresenter(RetrofitHelper mRetrofit) {
    return new HostCoopShopPresenter(mRetrofit);
  }
}
