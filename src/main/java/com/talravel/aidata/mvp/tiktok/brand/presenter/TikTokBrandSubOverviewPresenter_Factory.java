/*
 * Creates TikTokBrandSubOverviewPresenter objects for Dagger from a RetrofitHelper provider held
 * in the factory. get() calls provideInstance, which takes one helper from the provider and builds
 * a new presenter on every call. newTikTokBrandSubOverviewPresenter builds one from a helper
 * supplied directly, bypassing the provider.
 */
package com.talravel.aidata.mvp.tiktok.brand.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokBrandSubOverviewPresenter_Factory implements Factory<TikTokBrandSubOverviewPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TikTokBrandSubOverviewPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TikTokBrandSubOverviewPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TikTokBrandSubOverviewPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokBrandSubOverviewPresenter(mRetrofitProvider.get());
  }

  public static TikTokBrandSubOverviewPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // create does nothing beyond wrapping the provider, and no helper is requested until get().
    return new TikTokBrandSubOverviewPresenter_Factory(mRetrofitProvider);
  }

  public static TikTokBrandSubOverviewPresenter newTikTokBrandSubOverviewPresenter(
      RetrofitHelper retrofit) {
    return new TikTokBrandSubOverviewPresenter(retrofit);
  }
}
