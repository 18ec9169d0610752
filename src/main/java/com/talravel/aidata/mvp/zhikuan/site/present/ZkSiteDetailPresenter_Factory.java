/*
 * Builds ZkSiteDetailPresenter objects for Dagger: get() delegates to provideInstance, which asks
 * the held Provider for a RetrofitHelper and passes it to the presenter's constructor.
 * newZkSiteDetailPresenter does the same construction from a helper the caller already has.
 */
package com.talravel.aidata.mvp.zhikuan.site.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZkSiteDetailPresenter_Factory implements Factory<ZkSiteDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ZkSiteDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ZkSiteDetailPresenter get() {
    // No caching here, so every get() yields a new presenter and queries the provider again.
    return provideInstance(mRetrofitHelperProvider);
  }

  public static ZkSiteDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ZkSiteDetailPresenter(mRetrofitHelperProvider.get());
  }

  public static ZkSiteDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ZkSiteDetailPresenter_Factory(mRetrofitHelperProvider);
  }

  public static ZkSiteDetailPresenter newZkSiteDetailPresenter(RetrofitHelper mRetrofitHelper) {
    return new ZkSiteDetailPresenter(mRetrofitHelper);
  }
}
