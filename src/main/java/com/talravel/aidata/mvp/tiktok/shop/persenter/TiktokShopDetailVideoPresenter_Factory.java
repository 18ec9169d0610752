/*
 * Supplies TiktokShopDetailVideoPresenter objects to the injection container: create stores a
 * RetrofitHelper provider, and each get call builds a presenter from the helper that provider
 * returns at that moment.
 */
package com.talravel.aidata.mvp.tiktok.shop.persenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiktokShopDetailVideoPresenter_Factory implements Factory<TiktokShopDetailVideoPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TiktokShopDetailVideoPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TiktokShopDetailVideoPresenter get() {
    // Each call returns a separate presenter built through provideInstance; whether helpers repeat
    // depends on the provider.
    return provideInstance(mRetrofitProvider);
  }

  public static TiktokShopDetailVideoPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokShopDetailVideoPresenter(mRetrofitProvider.get());
  }

  public static TiktokShopDetailVideoPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokShopDetailVideoPresenter_Factory(mRetrofitProvider);
  }

  public static TiktokShopDetailVideoPresenter newTiktokShopDetailVideoPresenter(
      RetrofitHelper mRetrofit) {
    // Constructs from a helper the caller already has, with no provider involved.
    return new TiktokShopDetailVideoPresenter(mRetrofit);
  }
}
