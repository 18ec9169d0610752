/*
 * Creates ZxhSubscribePresenter instances for Dagger from a RetrofitHelper provider: get forwards
 * to provideInstance, which takes a helper and constructs the presenter, create wraps a provider
 * in a factory, and newZxhSubscribePresenter builds from a helper given directly.
 */
package com.talravel.aidata.mvp.zxh.base.fragment.subscribe;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZxhSubscribePresenter_Factory implements Factory<ZxhSubscribePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ZxhSubscribePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ZxhSubscribePresenter get() {
    // Every get returns a newly constructed presenter.
    return provideInstance(mRetrofitProvider);
  }

  public static ZxhSubscribePresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZxhSubscribePresenter(mRetrofitProvider.get());
  }

  public static ZxhSubscribePresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZxhSubscribePresenter_Factory(mRetrofitProvider);
  }

  /**
   * Bypasses the provider entirely and uses the helper passed in.
   */
  public static ZxhSubscribePresenter newZxhSubscribePresenter(RetrofitHelper mRetrofit) {
    return new ZxhSubscribePresenter(mRetrofit);
  }
}
