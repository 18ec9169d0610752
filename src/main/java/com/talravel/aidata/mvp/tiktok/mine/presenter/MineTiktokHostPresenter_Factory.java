/*
 * Gives Dagger MineTiktokHostPresenter instances, each built around a RetrofitHelper pulled from
 * the stored provider when get runs.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineTiktokHostPresenter_Factory implements Factory<MineTiktokHostPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public MineTiktokHostPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  /**
   * Delegates to the static provideInstance so the instance path and the static path share one
   * construction, with each call making a new presenter.
   */
  @Override
  public MineTiktokHostPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static MineTiktokHostPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new MineTiktokHostPresenter(mRetrofitProvider.get());
  }

  public static MineTiktokHostPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new MineTiktokHostPresenter_Factory(mRetrofitProvider);
  }

  /**
   * No provider is involved here; the caller supplies the helper.
   */
  public static MineTiktokHostPresenter newMineTiktokHostPresenter(RetrofitHelper mRetrofit) {
    return new MineTiktokHostPresenter(mRetrofit);
  }
}
