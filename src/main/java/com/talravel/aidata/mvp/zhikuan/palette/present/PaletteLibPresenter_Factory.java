/*
 * Supplies PaletteLibPresenter objects to Dagger; each get() call constructs a new presenter
 * around whatever RetrofitHelper the provider returns on that call.
 */
package com.talravel.aidata.mvp.zhikuan.palette.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaletteLibPresenter_Factory implements Factory<PaletteLibPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public PaletteLibPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public PaletteLibPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Static form of get(), so callers holding only a provider can build a presenter without a
   * factory instance.
   */
  public static PaletteLibPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new PaletteLibPresenter(mRetrofitProvider.get());
  }

  /**
   * Wraps the provider without calling it.
   */
  public static PaletteLibPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new PaletteLibPresenter_Factory(mRetrofitProvider);
  }

  public static PaletteLibPresenter newPaletteLibPresenter(RetrofitHelper mRetrofit) {
    return new PaletteLibPresenter(mRetrofit);
  }
}
