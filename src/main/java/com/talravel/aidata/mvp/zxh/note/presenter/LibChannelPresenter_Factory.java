/*
 * Creates LibChannelPresenter objects for Dagger from a RetrofitHelper provider; get routes
 * through the static provideInstance, which resolves the helper at call time, and
 * newLibChannelPresenter lets a caller pass a helper directly.
 */
package com.talravel.aidata.mvp.zxh.note.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibChannelPresenter_Factory implements Factory<LibChannelPresenter> {
  private final Provider<RetrofitHelper> retrofitProvider;

  public LibChannelPresenter_Factory(Provider<RetrofitHelper> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LibChannelPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static LibChannelPresenter provideInstance(Provider<RetrofitHelper> retrofitProvider) {
    // The helper is fetched here on each call, not when the factory is built.
    return new LibChannelPresenter(retrofitProvider.get());
  }

  public static LibChannelPresenter_Factory create(Provider<RetrofitHelper> retrofitProvider) {
    return new LibChannelPresenter_Factory(retrofitProvider);
  }

  public static LibChannelPresenter newLibChannelPresenter(RetrofitHelper retrofit) {
    return new LibChannelPresenter(retrofit);
  }
}
