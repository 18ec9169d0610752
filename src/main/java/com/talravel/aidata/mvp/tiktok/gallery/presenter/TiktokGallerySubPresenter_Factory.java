/*
 * Dagger factory for the gallery sub-presenter, which needs one RetrofitHelper; get() delegates to
 * provideInstance, which resolves that helper and calls the constructor.
 */
package com.talravel.aidata.mvp.tiktok.gallery.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiktokGallerySubPresenter_Factory implements Factory<TiktokGallerySubPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TiktokGallerySubPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TiktokGallerySubPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Builds a new presenter per call; whether the RetrofitHelper is shared between them depends on
   * how its provider is scoped.
   */
  public static TiktokGallerySubPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokGallerySubPresenter(mRetrofitProvider.get());
  }

  /**
   * Wraps the provider without resolving it, so no helper is requested until get() is called.
   */
  public static TiktokGallerySubPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokGallerySubPresenter_Factory(mRetrofitProvider);
  }

  public static TiktokGallerySubPresenter newTiktokGallerySubPresenter(RetrofitHelper mRetrofit) {
    return new TiktokGallerySubPresenter(mRetrofit);
  }
}
