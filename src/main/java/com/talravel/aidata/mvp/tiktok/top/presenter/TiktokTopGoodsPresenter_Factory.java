/*
 * Builds TiktokTopGoodsPresenter objects for injection. The factory stores a RetrofitHelper
 * provider; get calls provideInstance, which resolves the helper and passes it to the constructor,
 * and newTiktokTopGoodsPresenter skips the provider when a helper is already available.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiktokTopGoodsPresenter_Factory implements Factory<TiktokTopGoodsPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TiktokTopGoodsPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TiktokTopGoodsPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TiktokTopGoodsPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Resolving the helper here means creating the factory never touches the provider; only get
    // does.
    return new TiktokTopGoodsPresenter(mRetrofitProvider.get());
  }

  public static TiktokTopGoodsPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokTopGoodsPresenter_Factory(mRetrofitProvider);
  }

  public static TiktokTopGoodsPresenter newTiktokTopGoodsPresenter(RetrofitHelper retrofitHelper) {
    return new TiktokTopGoodsPresenter(retrofitHelper);
  }
}
