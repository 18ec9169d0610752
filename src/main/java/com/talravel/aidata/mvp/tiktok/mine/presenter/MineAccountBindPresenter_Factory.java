/*
 * Produces MineAccountBindPresenter objects for Dagger. The stored RetrofitHelper provider is read
 * only inside provideInstance, which get calls, while newMineAccountBindPresenter skips the
 * provider and uses a helper passed in.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineAccountBindPresenter_Factory implements Factory<MineAccountBindPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public MineAccountBindPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public MineAccountBindPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Each call asks the provider once and builds one new presenter; an exception from the provider
   * propagates before any presenter is constructed.
   */
  public static MineAccountBindPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new MineAccountBindPresenter(mRetrofitProvider.get());
  }

  public static MineAccountBindPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new MineAccountBindPresenter_Factory(mRetrofitProvider);
  }

  public static MineAccountBindPresenter newMineAccountBindPresenter(RetrofitHelper mRetrofit) {
    return new MineAccountBindPresenter(mRetrofit);
  }
}
