/*
 * Produces ZkSiteLibFilterPresenter objects for Dagger, each built around a RetrofitHelper drawn
 * from the stored provider. get and provideInstance construct a new presenter on every call;
 * newZkSiteLibFilterPresenter does the same from a helper that is already resolved.
 */
package com.talravel.aidata.mvp.aidata.lib.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZkSiteLibFilterPresenter_Factory implements Factory<ZkSiteLibFilterPresenter> {
  /**
   * Set once in the constructor and never replaced, so every presenter this factory builds draws
   * from the same provider.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ZkSiteLibFilterPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ZkSiteLibFilterPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static ZkSiteLibFilterPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZkSiteLibFilterPresenter(mRetrofitProvider.get());
  }

  public static ZkSiteLibFilterPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZkSiteLibFilterPresenter_Factory(mRetrofitProvider);
  }

  public static ZkSiteLibFilterPresenter newZkSiteLibFilterPresenter(RetrofitHelper retrofit) {
    return new ZkSiteLibFilterPresenter(retrofit);
  }
}
