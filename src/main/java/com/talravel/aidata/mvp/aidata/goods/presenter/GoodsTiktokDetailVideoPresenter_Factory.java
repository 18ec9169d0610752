/*
 * Supplies GoodsTiktokDetailVideoPresenter instances for Dagger. get() defers to the static
 * provideInstance, which resolves a RetrofitHelper from the stored provider at each call and
 * passes it to a new presenter.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsTiktokDetailVideoPresenter_Factory implements Factory<GoodsTiktokDetailVideoPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public GoodsTiktokDetailVideoPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public GoodsTiktokDetailVideoPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static GoodsTiktokDetailVideoPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is looked up on every call, so this factory never holds a helper or a presenter
    // itself.
    return new GoodsTiktokDetailVideoPresenter(mRetrofitProvider.get());
  }

  public static GoodsTiktokDetailVideoPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new GoodsTiktokDetailVideoPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Direct construction from an already-resolved helper. This keeps provider lookup out of the
   * path for callers that manage the helper themselves.
   */
  public static GoodsTiktokDetailVideoPresenter newGoodsTiktokDetailVideoPresenter(
      RetrofitHelper mRetrofit) {
    return new GoodsTiktokDetailVideoPresenter(mRetrofit);
  }
}
