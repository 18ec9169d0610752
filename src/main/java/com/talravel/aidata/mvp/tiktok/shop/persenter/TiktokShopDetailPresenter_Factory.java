/*
 * Supplies TiktokShopDetailPresenter objects to the injection container: create stores a
 * RetrofitHelper provider, and each get call builds a presenter around the helper that provider
 * returns at that moment.
 */
package com.talravel.aidata.mvp.tiktok.shop.persenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiktokShopDetailPresenter_Factory implements Factory<TiktokShopDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TiktokShopDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TiktokShopDetailPresenter get() {
    // No caching here; every call constructs a fresh presenter through provideInstance.
    return provideInstance(mRetrofitProvider);
  }

  public static TiktokShopDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokShopDetailPresenter(mRetrofitProvider.get());
  }

  public static TiktokShopDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokShopDetailPresenter_Factory(mRetrofitProvider);
  }

  public static TiktokShopDetailPresenter newTiktokShopDetailPresenter(RetrofitHelper mRetrofit) {
    // Builds directly from a ready helper, skipping the provider.
    return new TiktokShopDetailPresenter(mRetrofit);
  }
}
