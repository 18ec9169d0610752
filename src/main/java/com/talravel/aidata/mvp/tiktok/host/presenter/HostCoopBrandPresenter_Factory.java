/*
 * Builds HostCoopBrandPresenter objects from a RetrofitHelper provider. get routes through
 * provideInstance, which resolves the helper and constructs a new presenter on every call.
 * newHostCoopBrandPresenter skips the provider for callers that already hold a RetrofitHelper.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostCoopBrandPresenter_Factory implements Factory<HostCoopBrandPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HostCoopBrandPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HostCoopBrandPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HostCoopBrandPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is resolved here, not when the factory is built, so each presenter receives
    // whatever the provider returns at that moment.
    return new HostCoopBrandPresenter(mRetrofitProvider.get());
  }

  public static HostCoopBrandPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HostCoopBrandPresenter_Factory(mRetrofitProvider);
  }

  public static HostCoopBrandPresenter newHostCoopBrandPresenter(
      RetrofitHelper mRetrofit) {
    return new HostCoopBrandPresenter(mRetrofit);
  }
}
