/*
 * Builds PictureDetailPresenter instances for Dagger, each around a RetrofitHelper fetched from
 * the stored provider at the moment of the request.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PictureDetailPresenter_Factory implements Factory<PictureDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public PictureDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  /**
   * Returns a new presenter per call; any reuse across calls has to be arranged outside this
   * factory.
   */
  @Override
  public PictureDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static PictureDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new PictureDetailPresenter(mRetrofitProvider.get());
  }

  public static PictureDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new PictureDetailPresenter_Factory(mRetrofitProvider);
  }

  /**
   * For callers that already hold a RetrofitHelper and need no provider.
   */
  public static PictureDetailPresenter newPictureDetailPresenter(RetrofitHelper mRetrofit) {
    return new PictureDetailPresenter(mRetrofit);
  }
}
