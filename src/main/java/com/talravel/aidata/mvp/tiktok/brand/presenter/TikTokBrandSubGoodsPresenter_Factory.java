/*
 * Produces TikTokBrandSubGoodsPresenter instances for Dagger from a stored RetrofitHelper
 * provider. Each get() goes through provideInstance, which fetches a helper and builds a new
 * presenter. create only wraps the provider, and newTikTokBrandSubGoodsPresenter builds a
 * presenter straight from a helper with no provider involved.
 */
package com.talravel.aidata.mvp.tiktok.brand.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokBrandSubGoodsPresenter_Factory implements Factory<TikTokBrandSubGoodsPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TikTokBrandSubGoodsPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TikTokBrandSubGoodsPresenter get() {
    // Because provideInstance is static, callers without a factory object can use the same build
    // path.
    return provideInstance(mRetrofitProvider);
  }

  public static TikTokBrandSubGoodsPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokBrandSubGoodsPresenter(mRetrofitProvider.get());
  }

  public static TikTokBrandSubGoodsPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokBrandSubGoodsPresenter_Factory(mRetrofitProvider);
  }

  public static TikTokBrandSubGoodsPresenter newTikTokBrandSubGoodsPresenter(
      RetrofitHelper retrofit) {
    return new TikTokBrandSubGoodsPresenter(retrofit);
  }
}
