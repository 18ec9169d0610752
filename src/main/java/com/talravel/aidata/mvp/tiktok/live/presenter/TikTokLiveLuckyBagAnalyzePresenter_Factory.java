/*
 * Builds TikTokLiveLuckyBagAnalyzePresenter objects for Dagger from a RetrofitHelper provider
 * captured when the factory is made.
 */
package com.talravel.aidata.mvp.tiktok.live.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokLiveLuckyBagAnalyzePresenter_Factory implements Factory<TikTokLiveLuckyBagAnalyzePresenter> {
  /**
   * The provider is not checked for null at construction, so a null provider fails with a
   * NullPointerException only on the first get().
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TikTokLiveLuckyBagAnalyzePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TikTokLiveLuckyBagAnalyzePresenter get() {
    // The work is delegated to the static provideInstance, so instance and static callers share
    // one construction path, and each call yields a separate presenter.
    return provideInstance(mRetrofitProvider);
  }

  public static TikTokLiveLuckyBagAnalyzePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokLiveLuckyBagAnalyzePresenter(mRetrofitProvider.get());
  }

  public static TikTokLiveLuckyBagAnalyzePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokLiveLuckyBagAnalyzePresenter_Factory(mRetrofitProvider);
  }

  /**
   * Constructs directly from an already-resolved RetrofitHelper, without consulting any provider.
   */
  public static TikTokLiveLuckyBagAnalyzePresenter newTikTokLiveLuckyBagAnalyzePresenter(
      RetrofitHelper mRetrofit) {
    return new TikTokLiveLuckyBagAnalyzePresenter(mRetrofit);
  }
}
