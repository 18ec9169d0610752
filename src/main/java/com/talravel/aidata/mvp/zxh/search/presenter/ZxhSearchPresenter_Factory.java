/*
 * Builds ZxhSearchPresenter objects that each need a RetrofitHelper. get forwards to
 * provideInstance, which pulls a helper from the stored provider and constructs the presenter.
 * newZxhSearchPresenter skips the provider and uses a helper the caller already holds.
 */
package com.talravel.aidata.mvp.zxh.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZxhSearchPresenter_Factory implements Factory<ZxhSearchPresenter> {
  /**
   * It is read once per get call, so each presenter receives whatever helper the provider returns
   * at that moment.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ZxhSearchPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ZxhSearchPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static ZxhSearchPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // A new presenter is built on every call; this factory never caches one.
    return new ZxhSearchPresenter(mRetrofitProvider.get());
  }

  public static ZxhSearchPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZxhSearchPresenter_Factory(mRetrofitProvider);
  }

  /**
   * No provider is involved here: the given helper goes straight into the constructor.
   */
  public static ZxhSearchPresenter newZxhSearchPresenter(RetrofitHelper retrofitHelper) {
    return new ZxhSearchPresenter(retrofitHelper);
  }
}
