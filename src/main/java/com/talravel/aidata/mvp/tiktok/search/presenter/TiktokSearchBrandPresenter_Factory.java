/*
 * Supplies TiktokSearchBrandPresenter objects to the injection container: create stores a
 * RetrofitHelper provider, and each get call builds a presenter around the helper that provider
 * returns at that moment.
 */
package com.talravel.aidata.mvp.tiktok.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiktokSearchBrandPresenter_Factory implements Factory<TiktokSearchBrandPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TiktokSearchBrandPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TiktokSearchBrandPresenter get() {
    // Each call goes through provideInstance and so yields a separate presenter; nothing is cached
    // here.
    return provideInstance(mRetrofitProvider);
  }

  public static TiktokSearchBrandPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokSearchBrandPresenter(mRetrofitProvider.get());
  }

  public static TiktokSearchBrandPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokSearchBrandPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a helper.
   */
  public static TiktokSearchBrandPresenter newTiktokSearchBrandPresenter(RetrofitHelper mRetrofit) {
    return new TiktokSearchBrandPresenter(mRetrofit);
  }
}
