/*
 * Creates InsBindDetailPresenter instances for Dagger. Each time get is called, a new presenter is
 * paired with a RetrofitHelper taken from the held provider.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsBindDetailPresenter_Factory implements Factory<InsBindDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public InsBindDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public InsBindDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static InsBindDetailPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new InsBindDetailPresenter(mRetrofitProvider.get());
  }

  /**
   * Wraps the provider without calling it, so resolution is deferred to get and a failing provider
   * surfaces then rather than when the factory is made.
   */
  public static InsBindDetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new InsBindDetailPresenter_Factory(mRetrofitProvider);
  }

  public static InsBindDetailPresenter newInsBindDetailPresenter(RetrofitHelper mRetrofit) {
    return new InsBindDetailPresenter(mRetrofit);
  }
}
