/*
 * Supplies TiktokSearchShopPresenter objects to the injection container: create keeps a
 * RetrofitHelper provider, and each get call constructs a presenter around the helper the provider
 * yields at that time.
 */
package com.talravel.aidata.mvp.tiktok.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiktokSearchShopPresenter_Factory implements Factory<TiktokSearchShopPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TiktokSearchShopPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TiktokSearchShopPresenter get() {
    // Each call returns a separate presenter built through provideInstance.
    return provideInstance(mRetrofitProvider);
  }

  public static TiktokSearchShopPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is read from the provider here, at build time, not when the factory is created.
    return new TiktokSearchShopPresenter(mRetrofitProvider.get());
  }

  public static TiktokSearchShopPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokSearchShopPresenter_Factory(mRetrofitProvider);
  }

  public static TiktokSearchShopPresenter newTiktokSearchShopPresenter(RetrofitHelper mRetrofit) {
    return new TiktokSearchShopPresenter(mRetrofit);
  }
}
