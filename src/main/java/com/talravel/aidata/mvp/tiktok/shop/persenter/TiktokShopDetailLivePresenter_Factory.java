/*
 * Supplies TiktokShopDetailLivePresenter objects to the injection container: create keeps a
 * RetrofitHelper provider, and each get call constructs a presenter from the helper the provider
 * yields at that time.
 */
package com.talravel.aidata.mvp.tiktok.shop.persenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiktokShopDetailLivePresenter_Factory implements Factory<TiktokShopDetailLivePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TiktokShopDetailLivePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TiktokShopDetailLivePresenter get() {
    // Delegates to provideInstance, so two calls give two distinct presenters.
    return provideInstance(mRetrofitProvider);
  }

  public static TiktokShopDetailLivePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The provider is read here at each build, not when the factory was created.
    return new TiktokShopDetailLivePresenter(mRetrofitProvider.get());
  }

  public static TiktokShopDetailLivePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokShopDetailLivePresenter_Factory(mRetrofitProvider);
  }

  public static TiktokShopDetailLivePresenter newTiktokShopDetailLivePresenter(
      RetrofitHelper mRetrofit) {
    // Takes a helper the caller already holds, without a provider.
    return new TiktokShopDetailLivePresenter(mRetrofit);
  }
}
