/*
 * Supplies HostDetailPresenter objects to Dagger, each built around a RetrofitHelper. get() pulls
 * a helper from the stored provider and constructs a new presenter, and create() wraps a provider
 * in a factory. newHostDetailPresenter() skips the provider when the caller already has a helper.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostDetailPresenter_Factory implements Factory<HostDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HostDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HostDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HostDetailPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // One provider lookup per presenter, so two get() calls build two presenters.
    return new HostDetailPresenter(mRetrofitProvider.get());
  }

  public static HostDetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new HostDetailPresenter_Factory(mRetrofitProvider);
  }

  public static HostDetailPresenter newHostDetailPresenter(RetrofitHelper mRetrofit) {
    return new HostDetailPresenter(mRetrofit);
  }
}
