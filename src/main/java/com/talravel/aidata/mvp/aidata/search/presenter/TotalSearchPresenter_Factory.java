/*
 * Produces TotalSearchPresenter objects wired to a RetrofitHelper. The factory stores the helper
 * provider, and get() calls provideInstance, which reads the provider and constructs a new
 * presenter each time.
 */
package com.talravel.aidata.mvp.aidata.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotalSearchPresenter_Factory implements Factory<TotalSearchPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TotalSearchPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TotalSearchPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TotalSearchPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new TotalSearchPresenter(mRetrofitProvider.get());
  }

  public static TotalSearchPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new TotalSearchPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Takes the helper directly for callers outside the provider path, so no Provider lookup
   * happens.
   */
  public static TotalSearchPresenter newTotalSearchPresenter(RetrofitHelper mRetrofit) {
    return new TotalSearchPresenter(mRetrofit);
  }
}
