/*
 * Builds VideoDetailPresenter objects for Dagger from a provider of RetrofitHelper. get() and the
 * static provideInstance both read the provider and construct a new presenter on each call, while
 * newVideoDetailPresenter takes a helper the caller already has.
 */
package com.talravel.aidata.mvp.tiktok.video.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDetailPresenter_Factory implements Factory<VideoDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public VideoDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public VideoDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Calls mRetrofitProvider.get() on every call, so the provider is read here and not when create
   * builds the factory.
   */
  public static VideoDetailPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new VideoDetailPresenter(mRetrofitProvider.get());
  }

  public static VideoDetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new VideoDetailPresenter_Factory(mRetrofitProvider);
  }

  public static VideoDetailPresenter newVideoDetailPresenter(RetrofitHelper mRetrofit) {
    return new VideoDetailPresenter(mRetrofit);
  }
}
