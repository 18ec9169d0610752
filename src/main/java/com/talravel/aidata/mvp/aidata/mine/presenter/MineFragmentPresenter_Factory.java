/*
 * Creates MineFragmentPresenter objects for Dagger by taking a RetrofitHelper from the stored
 * provider and passing it to the presenter's constructor. get() and provideInstance follow that
 * path, while newMineFragmentPresenter skips the provider and uses a helper the caller already
 * has.
 */
package com.talravel.aidata.mvp.aidata.mine.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineFragmentPresenter_Factory implements Factory<MineFragmentPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public MineFragmentPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public MineFragmentPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Each call asks the provider again, so whether presenters share one RetrofitHelper depends on
   * how that provider is bound.
   */
  public static MineFragmentPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new MineFragmentPresenter(mRetrofitProvider.get());
  }

  public static MineFragmentPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new MineFragmentPresenter_Factory(mRetrofitProvider);
  }

  public static MineFragmentPresenter newMineFragmentPresenter(RetrofitHelper mRetrofit) {
    return new MineFragmentPresenter(mRetrofit);
  }
}
