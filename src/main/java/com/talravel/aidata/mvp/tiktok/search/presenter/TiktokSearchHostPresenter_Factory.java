/*
 * Supplies TiktokSearchHostPresenter objects to the injection container: create keeps a
 * RetrofitHelper provider, and each get call constructs a presenter around the helper the provider
 * yields then.
 */
package com.talravel.aidata.mvp.tiktok.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiktokSearchHostPresenter_Factory implements Factory<TiktokSearchHostPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TiktokSearchHostPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TiktokSearchHostPresenter get() {
    // Goes through provideInstance, so two calls give two distinct presenters.
    return provideInstance(mRetrofitProvider);
  }

  public static TiktokSearchHostPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokSearchHostPresenter(mRetrofitProvider.get());
  }

  public static TiktokSearchHostPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Wraps the provider without calling it, so creating the factory fetches no helper.
    return new TiktokSearchHostPresenter_Factory(mRetrofitProvider);
  }

  public static TiktokSearchHostPresenter newTiktokSearchHostPresenter(RetrofitHelper mRetrofit) {
    return new TiktokSearchHostPresenter(mRetrofit);
  }
}
