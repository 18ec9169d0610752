/*
 * Builds TiktokTopHostPresenter objects that depend on a RetrofitHelper. create stores the helper
 * provider, get goes through provideInstance to resolve the helper and construct the presenter,
 * and newTiktokTopHostPresenter constructs one from a helper the caller supplies.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiktokTopHostPresenter_Factory implements Factory<TiktokTopHostPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TiktokTopHostPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TiktokTopHostPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TiktokTopHostPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // Each call makes a new presenter, so two get calls never return the same object.
    return new TiktokTopHostPresenter(mRetrofitProvider.get());
  }

  public static TiktokTopHostPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokTopHostPresenter_Factory(mRetrofitProvider);
  }

  public static TiktokTopHostPresenter newTiktokTopHostPresenter(RetrofitHelper retrofitHelper) {
    return new TiktokTopHostPresenter(retrofitHelper);
  }
}
