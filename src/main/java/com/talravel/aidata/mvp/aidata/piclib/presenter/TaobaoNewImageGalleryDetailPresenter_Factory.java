/*
 * Creates TaobaoNewImageGalleryDetailPresenter instances: create stores a RetrofitHelper provider,
 * get forwards to provideInstance, and that static method resolves the helper and calls the
 * presenter's constructor.
 */
package com.talravel.aidata.mvp.aidata.piclib.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaobaoNewImageGalleryDetailPresenter_Factory implements Factory<TaobaoNewImageGalleryDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TaobaoNewImageGalleryDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TaobaoNewImageGalleryDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TaobaoNewImageGalleryDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is resolved once per presenter, so the provider's binding decides whether
    // presenters share one RetrofitHelper.
    return new TaobaoNewImageGalleryDetailPresenter(mRetrofitProvider.get());
  }

  public static TaobaoNewImageGalleryDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TaobaoNewImageGalleryDetailPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Bypasses providers; the caller must supply the helper, and no null check is made.
   */
  public static TaobaoNewImageGalleryDetailPresenter newTaobaoNewImageGalleryDetailPresenter(
      RetrofitHelper mRetrofit) {
    return new TaobaoNewImageGalleryDetailPresenter(mRetrofit);
  }
}
