/*
 * Makes HostDetailVideoPresenter objects on demand from a RetrofitHelper provider. Calling get
 * defers to provideInstance, keeping one construction path. Each request produces a separate
 * presenter. newHostDetailVideoPresenter covers callers that pass the helper directly instead of a
 * provider.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostDetailVideoPresenter_Factory implements Factory<HostDetailVideoPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HostDetailVideoPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HostDetailVideoPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HostDetailVideoPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The provider is queried per call, so the helper is looked up at presenter creation time
    // rather than factory creation time.
    return new HostDetailVideoPresenter(mRetrofitProvider.get());
  }

  public static HostDetailVideoPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HostDetailVideoPresenter_Factory(mRetrofitProvider);
  }

  public static HostDetailVideoPresenter newHostDetailVideoPresenter(RetrofitHelper mRetrofit) {
    return new HostDetailVideoPresenter(mRetrofit);
  }
}
