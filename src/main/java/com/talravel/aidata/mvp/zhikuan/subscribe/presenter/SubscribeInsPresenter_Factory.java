/*
 * Creates SubscribeInsPresenter objects whose only constructor argument is a RetrofitHelper. get()
 * resolves the helper through provideInstance and builds a fresh presenter each time. create and
 * newSubscribeInsPresenter offer static routes from a provider or from a ready helper.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeInsPresenter_Factory implements Factory<SubscribeInsPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public SubscribeInsPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public SubscribeInsPresenter get() {
    // No caching happens here, so two get() calls yield two distinct presenters.
    return provideInstance(mRetrofitProvider);
  }

  public static SubscribeInsPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new SubscribeInsPresenter(mRetrofitProvider.get());
  }

  public static SubscribeInsPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new SubscribeInsPresenter_Factory(mRetrofitProvider);
  }

  public static SubscribeInsPresenter newSubscribeInsPresenter(RetrofitHelper mRetrofit) {
    // Constructs directly with the supplied helper, with no provider lookup.
    return new SubscribeInsPresenter(mRetrofit);
  }
}
