/*
 * Builds TiktokTopShopPresenter objects that need a RetrofitHelper. The factory keeps the helper
 * provider from create; get routes through provideInstance to resolve the helper and construct the
 * presenter, while newTiktokTopShopPresenter builds from a helper the caller already has.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiktokTopShopPresenter_Factory implements Factory<TiktokTopShopPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TiktokTopShopPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TiktokTopShopPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TiktokTopShopPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is fetched at build time, not when the factory is made, and each call yields a
    // new presenter.
    return new TiktokTopShopPresenter(mRetrofitProvider.get());
  }

  public static TiktokTopShopPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokTopShopPresenter_Factory(mRetrofitProvider);
  }

  public static TiktokTopShopPresenter newTiktokTopShopPresenter(RetrofitHelper retrofitHelper) {
    return new TiktokTopShopPresenter(retrofitHelper);
  }
}
