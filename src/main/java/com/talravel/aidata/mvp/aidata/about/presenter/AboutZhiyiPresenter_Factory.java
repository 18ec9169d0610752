/*
 * Creates AboutZhiyiPresenter objects, giving each one the RetrofitHelper taken from the supplied
 * provider.
 */
package com.talravel.aidata.mvp.aidata.about.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutZhiyiPresenter_Factory implements Factory<AboutZhiyiPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public AboutZhiyiPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public AboutZhiyiPresenter get() {
    return new AboutZhiyiPresenter(mRetrofitProvider.get());
  }

  public static AboutZhiyiPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new AboutZhiyiPresenter(mRetrofitProvider.get());
  }

  public static AboutZhiyiPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new AboutZhiyiPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Builds a presenter from a helper the caller already holds, without a provider.
   */
  public static AboutZhiyiPresenter newAboutZhiyiPresenter(RetrofitHelper mRetrofit) {
    return new AboutZhiyiPresenter(mRetrofit);
  }
}
