/*
 * Builds DetailMainPresenter objects as a Dagger Factory. get delegates to provideInstance, which
 * fetches a RetrofitHelper from the stored provider and constructs the presenter;
 * newDetailMainPresenter takes the helper directly.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailMainPresenter_Factory implements Factory<DetailMainPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public DetailMainPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public DetailMainPresenter get() {
    // A new presenter on every get; only the helper may be shared, depending on the provider's
    // scope.
    return provideInstance(mRetrofitProvider);
  }

  public static DetailMainPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new DetailMainPresenter(mRetrofitProvider.get());
  }

  public static DetailMainPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new DetailMainPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Provider-free construction from a ready RetrofitHelper.
   */
  public static DetailMainPresenter newDetailMainPresenter(RetrofitHelper mRetrofit) {
    return new DetailMainPresenter(mRetrofit);
  }
}
