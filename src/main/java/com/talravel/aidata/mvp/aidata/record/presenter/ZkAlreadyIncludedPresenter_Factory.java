/*
 * Dagger factory that constructs ZkAlreadyIncludedPresenter around a RetrofitHelper. The helper
 * comes either from the provider kept in mRetrofitProvider or, through
 * newZkAlreadyIncludedPresenter, straight from the caller.
 */
package com.talravel.aidata.mvp.aidata.record.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZkAlreadyIncludedPresenter_Factory implements Factory<ZkAlreadyIncludedPresenter> {
  /**
   * Set once at construction and final; it is read only inside get(), which passes it to
   * provideInstance.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ZkAlreadyIncludedPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ZkAlreadyIncludedPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static ZkAlreadyIncludedPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZkAlreadyIncludedPresenter(mRetrofitProvider.get());
  }

  public static ZkAlreadyIncludedPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZkAlreadyIncludedPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Bypasses the provider, so the presenter gets exactly the helper given here.
   */
  public static ZkAlreadyIncludedPresenter newZkAlreadyIncludedPresenter(RetrofitHelper mRetrofit) {
    return new ZkAlreadyIncludedPresenter(mRetrofit);
  }
}
