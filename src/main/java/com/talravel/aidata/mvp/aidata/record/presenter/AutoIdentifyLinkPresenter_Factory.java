/*
 * Produces AutoIdentifyLinkPresenter objects for Dagger from a RetrofitHelper supplied by a stored
 * provider. get(), provideInstance and newAutoIdentifyLinkPresenter all end in the same
 * one-argument constructor and differ only in where the helper comes from.
 */
package com.talravel.aidata.mvp.aidata.record.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoIdentifyLinkPresenter_Factory implements Factory<AutoIdentifyLinkPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public AutoIdentifyLinkPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  /**
   * Delegates to the static provideInstance, so code holding only a provider rather than a factory
   * can build the presenter the same way.
   */
  @Override
  public AutoIdentifyLinkPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static AutoIdentifyLinkPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new AutoIdentifyLinkPresenter(mRetrofitProvider.get());
  }

  public static AutoIdentifyLinkPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new AutoIdentifyLinkPresenter_Factory(mRetrofitProvider);
  }

  public static AutoIdentifyLinkPresenter newAutoIdentifyLinkPresenter(RetrofitHelper mRetrofit) {
    return new AutoIdentifyLinkPresenter(mRetrofit);
  }
}
