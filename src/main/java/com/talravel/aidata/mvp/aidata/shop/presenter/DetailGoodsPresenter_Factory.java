/*
 * Builds DetailGoodsPresenter objects as a Dagger Factory. get goes through provideInstance, which
 * reads a RetrofitHelper from the stored provider and constructs a presenter with it, while
 * newDetailGoodsPresenter takes the helper directly.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailGoodsPresenter_Factory implements Factory<DetailGoodsPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public DetailGoodsPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public DetailGoodsPresenter get() {
    // No caching: every get returns a newly constructed presenter.
    return provideInstance(mRetrofitProvider);
  }

  public static DetailGoodsPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new DetailGoodsPresenter(mRetrofitProvider.get());
  }

  public static DetailGoodsPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new DetailGoodsPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Provider-free path for callers that already have a RetrofitHelper.
   */
  public static DetailGoodsPresenter newDetailGoodsPresenter(RetrofitHelper mRetrofit) {
    return new DetailGoodsPresenter(mRetrofit);
  }
}
