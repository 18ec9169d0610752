/*
 * Builds QuickAccessPresenter objects for Dagger, handing each one a RetrofitHelper. The factory
 * keeps the helper provider, and get defers to provideInstance, which asks that provider for a
 * helper only when a presenter is built. newQuickAccessPresenter instead takes a helper the caller
 * already holds.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickAccessPresenter_Factory implements Factory<QuickAccessPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public QuickAccessPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public QuickAccessPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static QuickAccessPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // The provider is called once per presenter, so whether presenters share one helper depends on
    // what the provider returns.
    return new QuickAccessPresenter(mRetrofitProvider.get());
  }

  public static QuickAccessPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new QuickAccessPresenter_Factory(mRetrofitProvider);
  }

  public static QuickAccessPresenter newQuickAccessPresenter(RetrofitHelper mRetrofit) {
    return new QuickAccessPresenter(mRetrofit);
  }
}
