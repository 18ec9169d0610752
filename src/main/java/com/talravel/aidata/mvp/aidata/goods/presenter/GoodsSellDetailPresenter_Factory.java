/*
 * Creates GoodsSellDetailPresenter objects for Dagger. The stored RetrofitHelper provider is
 * resolved inside the static provideInstance each time get() runs, and the helper is passed to a
 * new presenter.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsSellDetailPresenter_Factory implements Factory<GoodsSellDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public GoodsSellDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public GoodsSellDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static GoodsSellDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // No caching happens here, so every call yields a separate presenter instance.
    return new GoodsSellDetailPresenter(mRetrofitProvider.get());
  }

  public static GoodsSellDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new GoodsSellDetailPresenter_Factory(mRetrofitProvider);
  }

  /**
   * For callers that already hold a RetrofitHelper: builds the presenter directly without any
   * provider.
   */
  public static GoodsSellDetailPresenter newGoodsSellDetailPresenter(RetrofitHelper mRetrofit) {
    return new GoodsSellDetailPresenter(mRetrofit);
  }
}
