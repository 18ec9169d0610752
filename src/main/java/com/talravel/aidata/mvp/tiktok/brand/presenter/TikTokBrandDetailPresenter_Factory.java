/*
 * Builds TikTokBrandDetailPresenter instances for Dagger from a RetrofitHelper provider. get()
 * goes through provideInstance, which asks the provider for a helper and calls the constructor, so
 * every get() yields a new presenter. newTikTokBrandDetailPresenter does the same with a helper
 * the caller already holds.
 */
package com.talravel.aidata.mvp.tiktok.brand.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokBrandDetailPresenter_Factory implements Factory<TikTokBrandDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TikTokBrandDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TikTokBrandDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TikTokBrandDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is obtained when the presenter is built, not when the factory is created.
    return new TikTokBrandDetailPresenter(mRetrofitProvider.get());
  }

  public static TikTokBrandDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokBrandDetailPresenter_Factory(mRetrofitProvider);
  }

  public static TikTokBrandDetailPresenter newTikTokBrandDetailPresenter(
      RetrofitHelper retrofit) {
    return new TikTokBrandDetailPresenter(retrofit);
  }
}
