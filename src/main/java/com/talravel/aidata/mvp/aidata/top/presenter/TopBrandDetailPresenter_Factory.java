/*
 * Builds TopBrandDetailPresenter objects for Dagger, each wired with a RetrofitHelper. create()
 * wraps a helper provider in a new factory, and get() later pulls a helper from that provider each
 * time a presenter is built; the static methods build one directly from a provider or from a
 * helper the caller already has.
 */
package com.talravel.aidata.mvp.aidata.top.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopBrandDetailPresenter_Factory implements Factory<TopBrandDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TopBrandDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TopBrandDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TopBrandDetailPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is fetched when the presenter is built rather than when the factory is created,
    // so the provider's scope decides whether presenters share one helper.
    return new TopBrandDetailPresenter(mRetrofitProvider.get());
  }

  public static TopBrandDetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new TopBrandDetailPresenter_Factory(mRetrofitProvider);
  }

  public static TopBrandDetailPresenter newTopBrandDetailPresenter(RetrofitHelper mRetrofit) {
    return new TopBrandDetailPresenter(mRetrofit);
  }
}
