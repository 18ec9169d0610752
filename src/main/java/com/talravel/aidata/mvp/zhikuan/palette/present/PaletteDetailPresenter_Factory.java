/*
 * Builds PaletteDetailPresenter objects for Dagger, each from a RetrofitHelper pulled out of the
 * stored provider when a presenter is requested, not when the factory is constructed.
 */
package com.talravel.aidata.mvp.zhikuan.palette.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaletteDetailPresenter_Factory implements Factory<PaletteDetailPresenter> {
  /**
   * Held unresolved; get() is called on it only when a presenter is requested.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public PaletteDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public PaletteDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static PaletteDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new PaletteDetailPresenter(mRetrofitProvider.get());
  }

  public static PaletteDetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new PaletteDetailPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Skips the provider entirely and wraps a RetrofitHelper the caller already holds.
   */
  public static PaletteDetailPresenter newPaletteDetailPresenter(RetrofitHelper mRetrofit) {
    return new PaletteDetailPresenter(mRetrofit);
  }
}
