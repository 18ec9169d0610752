/*
 * Builds GoodsSimilarPresenter objects through Dagger's Factory interface. The stored
 * RetrofitHelper provider is queried in provideInstance on each get(), and a new presenter is
 * constructed from the result.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsSimilarPresenter_Factory implements Factory<GoodsSimilarPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public GoodsSimilarPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public GoodsSimilarPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static GoodsSimilarPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // Static so the construction path is shared by get() and by callers that hold just a provider.
    return new GoodsSimilarPresenter(mRetrofitProvider.get());
  }

  public static GoodsSimilarPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new GoodsSimilarPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Skips the provider and builds straight from a RetrofitHelper already in hand.
   */
  public static GoodsSimilarPresenter newGoodsSimilarPresenter(RetrofitHelper mRetrofit) {
    return new GoodsSimilarPresenter(mRetrofit);
  }
}
