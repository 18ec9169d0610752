/*
 * Creates SubscribeUpdatePicturePresenter objects from a RetrofitHelper. get() delegates to
 * provideInstance, which resolves the helper through the stored provider and calls the presenter
 * constructor. The static create wraps a provider in a factory, and
 * newSubscribeUpdatePicturePresenter builds a presenter directly from a supplied helper.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeUpdatePicturePresenter_Factory implements Factory<SubscribeUpdatePicturePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public SubscribeUpdatePicturePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public SubscribeUpdatePicturePresenter get() {
    // Each call constructs a fresh presenter; the factory keeps only the provider.
    return provideInstance(mRetrofitProvider);
  }

  public static SubscribeUpdatePicturePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper provider is consulted once for every presenter built here.
    return new SubscribeUpdatePicturePresenter(mRetrofitProvider.get());
  }

  public static SubscribeUpdatePicturePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new SubscribeUpdatePicturePresenter_Factory(mRetrofitProvider);
  }

  /**
   * Avoids the provider, so the caller supplies the RetrofitHelper the presenter will use.
   */
  public static SubscribeUpdatePicturePresenter newSubscribeUpdatePicturePresenter(
      RetrofitHelper mRetrofit) {
    return new SubscribeUpdatePicturePresenter(mRetrofit);
  }
}
