/*
 * Supplies ZxhLiveDetailOverviewPresenter instances for Dagger, each built around a
 * RetrofitHelper. get delegates to the static provideInstance, which pulls a helper from the
 * stored provider. create builds the factory from that provider, while
 * newZxhLiveDetailOverviewPresenter skips the provider when the caller already holds a helper.
 */
package com.talravel.aidata.mvp.zxh.live.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZxhLiveDetailOverviewPresenter_Factory implements Factory<ZxhLiveDetailOverviewPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ZxhLiveDetailOverviewPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ZxhLiveDetailOverviewPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static ZxhLiveDetailOverviewPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is fetched at construction time, so the presenter receives whatever instance the
    // RetrofitHelper binding yields at that moment.
    return new ZxhLiveDetailOverviewPresenter(mRetrofitProvider.get());
  }

  public static ZxhLiveDetailOverviewPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZxhLiveDetailOverviewPresenter_Factory(mRetrofitProvider);
  }

  public static ZxhLiveDetailOverviewPresenter newZxhLiveDetailOverviewPresenter(
      RetrofitHelper mRetrofit) {
    return new ZxhLiveDetailOverviewPresenter(mRetrofit);
  }
}
