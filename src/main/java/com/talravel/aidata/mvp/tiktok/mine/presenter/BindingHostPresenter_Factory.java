/*
 * Factory for BindingHostPresenter used by Dagger. Every get returns a freshly constructed
 * presenter built around whatever RetrofitHelper the provider yields at that moment.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindingHostPresenter_Factory implements Factory<BindingHostPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public BindingHostPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public BindingHostPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Static, so the same construction can run from a provider without a factory instance; a null
   * provider fails here with a NullPointerException at the get call.
   */
  public static BindingHostPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new BindingHostPresenter(mRetrofitProvider.get());
  }

  public static BindingHostPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new BindingHostPresenter_Factory(mRetrofitProvider);
  }

  public static BindingHostPresenter newBindingHostPresenter(RetrofitHelper mRetrofit) {
    return new BindingHostPresenter(mRetrofit);
  }
}
