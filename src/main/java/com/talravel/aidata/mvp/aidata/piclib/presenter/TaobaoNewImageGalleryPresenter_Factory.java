/*
 * Produces TaobaoNewImageGalleryPresenter objects from a RetrofitHelper provider; get and the
 * static provideInstance share one construction path, and newTaobaoNewImageGalleryPresenter makes
 * the same constructor call with a helper the caller already has.
 */
package com.talravel.aidata.mvp.aidata.piclib.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaobaoNewImageGalleryPresenter_Factory implements Factory<TaobaoNewImageGalleryPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TaobaoNewImageGalleryPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TaobaoNewImageGalleryPresenter get() {
    // Nothing is cached: each call yields a new presenter, and any exception from the helper
    // provider propagates to the caller.
    return provideInstance(mRetrofitProvider);
  }

  public static TaobaoNewImageGalleryPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TaobaoNewImageGalleryPresenter(mRetrofitProvider.get());
  }

  public static TaobaoNewImageGalleryPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TaobaoNewImageGalleryPresenter_Factory(mRetrofitProvider);
  }

  public static TaobaoNewImageGalleryPresenter newTaobaoNewImageGalleryPresenter(
      RetrofitHelper mRetrofit) {
    return new TaobaoNewImageGalleryPresenter(mRetrofit);
  }
}
