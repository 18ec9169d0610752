/*
 * Produces BrandPackPresenter objects for Dagger from a RetrofitHelper provider. get and
 * provideInstance resolve the helper and construct the presenter. create wraps a provider, and
 * newBrandPackPresenter builds a presenter directly from a supplied helper.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandPackPresenter_Factory implements Factory<BrandPackPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public BrandPackPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public BrandPackPresenter get() {
    // There is no caching, so every get() constructs a separate presenter with a helper fetched
    // from the provider at that moment.
    return provideInstance(mRetrofitProvider);
  }

  public static BrandPackPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new BrandPackPresenter(mRetrofitProvider.get());
  }

  public static BrandPackPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new BrandPackPresenter_Factory(mRetrofitProvider);
  }

  public static BrandPackPresenter newBrandPackPresenter(RetrofitHelper mRetrofit) {
    return new BrandPackPresenter(mRetrofit);
  }
}
