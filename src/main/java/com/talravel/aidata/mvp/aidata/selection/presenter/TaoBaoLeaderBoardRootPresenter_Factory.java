/*
 * Creates TaoBaoLeaderBoardRootPresenter objects, each constructed around a RetrofitHelper. get()
 * defers to the static provideInstance, which draws the helper from the provider, and a second
 * static method accepts the helper directly.
 */
package com.talravel.aidata.mvp.aidata.selection.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaoBaoLeaderBoardRootPresenter_Factory implements Factory<TaoBaoLeaderBoardRootPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TaoBaoLeaderBoardRootPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TaoBaoLeaderBoardRootPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TaoBaoLeaderBoardRootPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TaoBaoLeaderBoardRootPresenter(mRetrofitProvider.get());
  }

  /**
   * Wraps the provider without calling get(), so the RetrofitHelper is not obtained until a
   * presenter is requested.
   */
  public static TaoBaoLeaderBoardRootPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TaoBaoLeaderBoardRootPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Bypasses the provider and builds the presenter from a helper the caller already holds.
   */
  public static TaoBaoLeaderBoardRootPresenter newTaoBaoLeaderBoardRootPresenter(
      RetrofitHelper mRetrofit) {
    return new TaoBaoLeaderBoardRootPresenter(mRetrofit);
  }
}
