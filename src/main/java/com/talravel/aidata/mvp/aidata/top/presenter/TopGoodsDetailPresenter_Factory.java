/*
 * Produces TopGoodsDetailPresenter objects for Dagger, passing each one a RetrofitHelper. The
 * factory stores only the helper provider given to create() or the constructor; get() delegates to
 * provideInstance, which asks that provider for a helper on every call, and
 * newTopGoodsDetailPresenter skips the provider when a helper is already available.
 */
package com.talravel.aidata.mvp.aidata.top.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopGoodsDetailPresenter_Factory implements Factory<TopGoodsDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TopGoodsDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TopGoodsDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TopGoodsDetailPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // A new presenter is constructed on each call; any sharing of the helper comes from the
    // provider, not from this method.
    return new TopGoodsDetailPresenter(mRetrofitProvider.get());
  }

  public static TopGoodsDetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new TopGoodsDetailPresenter_Factory(mRetrofitProvider);
  }

  public static TopGoodsDetailPresenter newTopGoodsDetailPresenter(RetrofitHelper mRetrofit) {
    return new TopGoodsDetailPresenter(mRetrofit);
  }
}
