/*
 * Produces HostDetailFansPresenter objects for Dagger. get delegates to the static
 * provideInstance, so the instance path and the static path build presenters the same way. Every
 * call yields a distinct presenter built around a freshly requested RetrofitHelper.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostDetailFansPresenter_Factory implements Factory<HostDetailFansPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HostDetailFansPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HostDetailFansPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HostDetailFansPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // new runs on each call, so the factory never hands out the same presenter twice.
    return new HostDetailFansPresenter(mRetrofitProvider.get());
  }

  public static HostDetailFansPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HostDetailFansPresenter_Factory(mRetrofitProvider);
  }

  public static HostDetailFansPresenter newHostDetailFansPresenter(RetrofitHelper mRetrofit) {
    return new HostDetailFansPresenter(mRetrofit);
  }
}
