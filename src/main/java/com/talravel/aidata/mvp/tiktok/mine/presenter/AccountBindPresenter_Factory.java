/*
 * Builds AccountBindPresenter objects for Dagger, each constructed with a RetrofitHelper obtained
 * from the held provider. get, provideInstance and create form the provider-based path, while
 * newAccountBindPresenter takes a ready helper.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountBindPresenter_Factory implements Factory<AccountBindPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public AccountBindPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public AccountBindPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Constructs a new presenter on every call and asks the provider for a helper each time, so
   * whether helpers are shared depends on the provider.
   */
  public static AccountBindPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new AccountBindPresenter(mRetrofitProvider.get());
  }

  public static AccountBindPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new AccountBindPresenter_Factory(mRetrofitProvider);
  }

  public static AccountBindPresenter newAccountBindPresenter(RetrofitHelper mRetrofit) {
    return new AccountBindPresenter(mRetrofit);
  }
}
