/*
 * Builds TiktokTopBrandPresenter objects from a RetrofitHelper. create wraps the helper provider,
 * get defers to provideInstance, which resolves the helper and calls the constructor, and
 * newTiktokTopBrandPresenter builds directly from a helper already in hand.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiktokTopBrandPresenter_Factory implements Factory<TiktokTopBrandPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TiktokTopBrandPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TiktokTopBrandPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TiktokTopBrandPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // A new presenter is made per call; the helper is whatever the provider returns at that
    // moment, shared or not.
    return new TiktokTopBrandPresenter(mRetrofitProvider.get());
  }

  public static TiktokTopBrandPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokTopBrandPresenter_Factory(mRetrofitProvider);
  }

  public static TiktokTopBrandPresenter newTiktokTopBrandPresenter(RetrofitHelper retrofitHelper) {
    return new TiktokTopBrandPresenter(retrofitHelper);
  }
}
