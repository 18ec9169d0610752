/*
 * Builds HomeMinePresenter objects with a RetrofitHelper. get() passes the kept provider to
 * provideInstance, which resolves a helper on each call. create gives a factory for a provider,
 * and newHomeMinePresenter constructs directly from a supplied helper.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMinePresenter_Factory implements Factory<HomeMinePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HomeMinePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HomeMinePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HomeMinePresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // A new presenter per call; the factory keeps no instance.
    return new HomeMinePresenter(mRetrofitProvider.get());
  }

  public static HomeMinePresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new HomeMinePresenter_Factory(mRetrofitProvider);
  }

  public static HomeMinePresenter newHomeMinePresenter(RetrofitHelper RetrofitHelper) {
    return new HomeMinePresenter(RetrofitHelper);
  }
}
