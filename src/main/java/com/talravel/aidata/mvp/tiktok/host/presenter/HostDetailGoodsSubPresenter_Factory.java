/*
 * Constructs HostDetailGoodsSubPresenter objects, each built around a RetrofitHelper taken from
 * the stored provider. get, provideInstance and newHostDetailGoodsSubPresenter all end in the same
 * constructor call. They differ only in whether the helper comes from the provider or from the
 * caller.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HostDetailGoodsSubPresenter_Factory implements Factory<HostDetailGoodsSubPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HostDetailGoodsSubPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HostDetailGoodsSubPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HostDetailGoodsSubPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // A failure in the provider propagates out of get before any presenter is created.
    return new HostDetailGoodsSubPresenter(mRetrofitProvider.get());
  }

  public static HostDetailGoodsSubPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HostDetailGoodsSubPresenter_Factory(mRetrofitProvider);
  }

  public static HostDetailGoodsSubPresenter newHostDetailGoodsSubPresenter(
      RetrofitHelper mRetrofit) {
    return new HostDetailGoodsSubPresenter(mRetrofit);
  }
}
