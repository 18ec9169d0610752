/*
 * Builds GoodsDetailTiktokMainPresenter objects for Dagger. get() delegates to the static
 * provideInstance, which fetches a RetrofitHelper from the stored provider at call time and passes
 * it to the presenter's constructor.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsDetailTiktokMainPresenter_Factory implements Factory<GoodsDetailTiktokMainPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public GoodsDetailTiktokMainPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public GoodsDetailTiktokMainPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static GoodsDetailTiktokMainPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is resolved here on every call. Two get() calls therefore give two presenters,
    // possibly backed by the same helper, depending on the provider's binding.
    return new GoodsDetailTiktokMainPresenter(mRetrofitProvider.get());
  }

  public static GoodsDetailTiktokMainPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new GoodsDetailTiktokMainPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Direct construction from a helper the caller already holds. This keeps the provider out of the
   * path.
   */
  public static GoodsDetailTiktokMainPresenter newGoodsDetailTiktokMainPresenter(
      RetrofitHelper mRetrofit) {
    return new GoodsDetailTiktokMainPresenter(mRetrofit);
  }
}
