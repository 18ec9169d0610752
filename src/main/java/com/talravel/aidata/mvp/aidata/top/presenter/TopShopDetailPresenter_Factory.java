/*
 * Gives Dagger a way to build TopShopDetailPresenter objects that need a RetrofitHelper. The
 * provider is captured at construction, and each call to get() asks it for a helper and passes
 * that helper to a new presenter; newTopShopDetailPresenter does the same with a helper supplied
 * directly.
 */
package com.talravel.aidata.mvp.aidata.top.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopShopDetailPresenter_Factory implements Factory<TopShopDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TopShopDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TopShopDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TopShopDetailPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // The provider's get() runs once per presenter, so repeated calls to get() yield distinct
    // presenters that may or may not share a helper.
    return new TopShopDetailPresenter(mRetrofitProvider.get());
  }

  public static TopShopDetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new TopShopDetailPresenter_Factory(mRetrofitProvider);
  }

  public static TopShopDetailPresenter newTopShopDetailPresenter(RetrofitHelper mRetrofit) {
    return new TopShopDetailPresenter(mRetrofit);
  }
}
