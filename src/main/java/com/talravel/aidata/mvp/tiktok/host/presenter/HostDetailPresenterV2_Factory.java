/*
 * Supplies HostDetailPresenterV2 instances by resolving a RetrofitHelper from the stored provider
 * and passing it to the presenter's constructor on every get. The static helpers allow the same
 * construction without an instance of the factory, from either a provider or a concrete helper.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostDetailPresenterV2_Factory implements Factory<HostDetailPresenterV2> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HostDetailPresenterV2_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HostDetailPresenterV2 get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HostDetailPresenterV2 provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // No caching: each call makes a new presenter.
    return new HostDetailPresenterV2(mRetrofitProvider.get());
  }

  public static HostDetailPresenterV2_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new HostDetailPresenterV2_Factory(mRetrofitProvider);
  }

  public static HostDetailPresenterV2 newHostDetailPresenterV2(RetrofitHelper mRetrofit) {
    return new HostDetailPresenterV2(mRetrofit);
  }
}
