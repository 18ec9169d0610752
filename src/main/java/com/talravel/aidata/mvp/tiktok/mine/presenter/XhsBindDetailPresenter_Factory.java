/*
 * Creates XhsBindDetailPresenter instances for Dagger. Each presenter is given a RetrofitHelper
 * resolved from the held provider at the moment get is called, and the provider itself is set once
 * through the constructor or create.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XhsBindDetailPresenter_Factory implements Factory<XhsBindDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public XhsBindDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public XhsBindDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Static form of get that works with any provider; calling it twice asks the provider twice and
   * yields two separate presenters.
   */
  public static XhsBindDetailPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new XhsBindDetailPresenter(mRetrofitProvider.get());
  }

  public static XhsBindDetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new XhsBindDetailPresenter_Factory(mRetrofitProvider);
  }

  public static XhsBindDetailPresenter newXhsBindDetailPresenter(RetrofitHelper mRetrofit) {
    return new XhsBindDetailPresenter(mRetrofit);
  }
}
