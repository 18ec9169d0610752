/*
 * Supplies InspirationSearchSamplePresenter objects for Dagger. The single field holds a
 * RetrofitHelper Provider; get() delegates to provideInstance, which pulls one helper from it and
 * wraps that helper in a new presenter on every call.
 */
package com.talravel.aidata.mvp.goodidea.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspirationSearchSamplePresenter_Factory implements Factory<InspirationSearchSamplePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public InspirationSearchSamplePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public InspirationSearchSamplePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static InspirationSearchSamplePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new InspirationSearchSamplePresenter(mRetrofitProvider.get());
  }

  /**
   * Binds the given provider without invoking it, so no helper is fetched until get() runs.
   */
  public static InspirationSearchSamplePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new InspirationSearchSamplePresenter_Factory(mRetrofitProvider);
  }

  public static InspirationSearchSamplePresenter newInspirationSearchSamplePresenter(
      RetrofitHelper mRetrofit) {
    return new InspirationSearchSamplePresenter(mRetrofit);
  }
}
