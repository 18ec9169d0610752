/*
 * Builds TiktokLiveDetailPresenter objects for Dagger from a RetrofitHelper provider held by the
 * factory.
 */
package com.talravel.aidata.mvp.tiktok.live.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiktokLiveDetailPresenter_Factory implements Factory<TiktokLiveDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TiktokLiveDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TiktokLiveDetailPresenter get() {
    // provideInstance calls the provider and then the presenter constructor, so each get() returns
    // a new presenter. The factory holds no instance of its own.
    return provideInstance(mRetrofitProvider);
  }

  public static TiktokLiveDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokLiveDetailPresenter(mRetrofitProvider.get());
  }

  /**
   * Only wraps the provider. No RetrofitHelper is resolved until get() runs, so a null provider
   * fails there, not here.
   */
  public static TiktokLiveDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokLiveDetailPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Constructs a presenter from an already-resolved RetrofitHelper, skipping the provider.
   */
  public static TiktokLiveDetailPresenter newTiktokLiveDetailPresenter(RetrofitHelper mRetrofit) {
    return new TiktokLiveDetailPresenter(mRetrofit);
  }
}
