/*
 * Builds ZxhLiveDetailAnalysePresenter instances for Dagger, each from a RetrofitHelper. get
 * forwards to the static provideInstance, which reads the helper provider and calls the
 * constructor. create wraps a provider in a factory, and newZxhLiveDetailAnalysePresenter is the
 * direct path when a helper is already in hand.
 */
package com.talravel.aidata.mvp.zxh.live.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZxhLiveDetailAnalysePresenter_Factory implements Factory<ZxhLiveDetailAnalysePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ZxhLiveDetailAnalysePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ZxhLiveDetailAnalysePresenter get() {
    // Every call builds a new presenter, so any caching has to come from whatever wraps this
    // factory.
    return provideInstance(mRetrofitProvider);
  }

  public static ZxhLiveDetailAnalysePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZxhLiveDetailAnalysePresenter(mRetrofitProvider.get());
  }

  public static ZxhLiveDetailAnalysePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZxhLiveDetailAnalysePresenter_Factory(mRetrofitProvider);
  }

  public static ZxhLiveDetailAnalysePresenter newZxhLiveDetailAnalysePresenter(
      RetrofitHelper mRetrofit) {
    return new ZxhLiveDetailAnalysePresenter(mRetrofit);
  }
}
