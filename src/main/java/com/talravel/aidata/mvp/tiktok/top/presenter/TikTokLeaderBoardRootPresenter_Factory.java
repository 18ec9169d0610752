/*
 * Builds TikTokLeaderBoardRootPresenter objects for the injection graph. The factory keeps a
 * RetrofitHelper provider; get routes through provideInstance, which resolves the helper and
 * passes it to the constructor, while newTikTokLeaderBoardRootPresenter serves callers that
 * already hold a helper.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokLeaderBoardRootPresenter_Factory implements Factory<TikTokLeaderBoardRootPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TikTokLeaderBoardRootPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TikTokLeaderBoardRootPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TikTokLeaderBoardRootPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is resolved on each call rather than when the factory is created, and every call
    // builds a new presenter.
    return new TikTokLeaderBoardRootPresenter(mRetrofitProvider.get());
  }

  public static TikTokLeaderBoardRootPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokLeaderBoardRootPresenter_Factory(mRetrofitProvider);
  }

  public static TikTokLeaderBoardRootPresenter newTikTokLeaderBoardRootPresenter(
      RetrofitHelper retrofitHelper) {
    return new TikTokLeaderBoardRootPresenter(retrofitHelper);
  }
}
