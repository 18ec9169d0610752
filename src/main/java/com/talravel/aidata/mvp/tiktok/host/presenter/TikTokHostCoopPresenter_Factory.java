/*
 * Supplies TikTokHostCoopPresenter objects built around a RetrofitHelper. The factory keeps the
 * helper provider. get resolves it through provideInstance and returns a newly constructed
 * presenter on every call. The two remaining static methods build either the factory or a
 * presenter directly from a helper.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokHostCoopPresenter_Factory implements Factory<TikTokHostCoopPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TikTokHostCoopPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TikTokHostCoopPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TikTokHostCoopPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // One provider lookup and one new presenter per call.
    return new TikTokHostCoopPresenter(mRetrofitProvider.get());
  }

  public static TikTokHostCoopPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokHostCoopPresenter_Factory(mRetrofitProvider);
  }

  public static TikTokHostCoopPresenter newTikTokHostCoopPresenter(RetrofitHelper mRetrofit) {
    return new TikTokHostCoopPresenter(mRetrofit);
  }
}
