/*
 * Creates TopPresenter objects for Dagger, each constructed with a RetrofitHelper taken from a
 * stored provider. get() and provideInstance both build a fresh presenter and query the provider
 * on every call, while newTopPresenter accepts a helper directly for callers that bypass
 * provisioning.
 */
package com.talravel.aidata.mvp.aidata.top.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopPresenter_Factory implements Factory<TopPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TopPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TopPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TopPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new TopPresenter(mRetrofitProvider.get());
  }

  public static TopPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    // Each call returns a new factory bound to the given provider, unlike the argument-free
    // factories, which share a singleton.
    return new TopPresenter_Factory(mRetrofitProvider);
  }

  public static TopPresenter newTopPresenter(RetrofitHelper mRetrofit) {
    return new TopPresenter(mRetrofit);
  }
}
