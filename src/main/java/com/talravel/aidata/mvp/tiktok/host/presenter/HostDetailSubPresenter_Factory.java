/*
 * Builds HostDetailSubPresenter objects for Dagger from a RetrofitHelper provider. get() goes
 * through provideInstance, which fetches a RetrofitHelper and calls the constructor, so each get()
 * yields a new presenter. newHostDetailSubPresenter skips the provider when the caller already
 * holds a RetrofitHelper.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostDetailSubPresenter_Factory implements Factory<HostDetailSubPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HostDetailSubPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HostDetailSubPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HostDetailSubPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // The RetrofitHelper is fetched here for each presenter, not when the factory is built.
    return new HostDetailSubPresenter(mRetrofitProvider.get());
  }

  public static HostDetailSubPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HostDetailSubPresenter_Factory(mRetrofitProvider);
  }

  public static HostDetailSubPresenter newHostDetailSubPresenter(RetrofitHelper mRetrofit) {
    return new HostDetailSubPresenter(mRetrofit);
  }
}
