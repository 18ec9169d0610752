/*
 * Builds TiktokTopVideoPresenter objects around a RetrofitHelper. The factory holds the helper
 * provider given to create; get delegates to provideInstance, which resolves the helper and
 * constructs the presenter, and newTiktokTopVideoPresenter serves callers that already have a
 * helper.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiktokTopVideoPresenter_Factory implements Factory<TiktokTopVideoPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TiktokTopVideoPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TiktokTopVideoPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TiktokTopVideoPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Creating the factory does not touch the provider; the helper is only requested here, once
    // for each presenter built.
    return new TiktokTopVideoPresenter(mRetrofitProvider.get());
  }

  public static TiktokTopVideoPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokTopVideoPresenter_Factory(mRetrofitProvider);
  }

  public static TiktokTopVideoPresenter newTiktokTopVideoPresenter(
      RetrofitHelper retrofitHelper) {
    return new TiktokTopVideoPresenter(retrofitHelper);
  }
}
