/*
 * Makes GiveResourcePresenter objects for injection. get() forwards the stored RetrofitHelper
 * provider to the static provideInstance, which resolves the helper and calls the presenter's
 * constructor. The static create() and newGiveResourcePresenter let callers build a factory from a
 * provider or a presenter from a plain helper.
 */
package com.talravel.aidata.mvp.aidata.team.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiveResourcePresenter_Factory implements Factory<GiveResourcePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public GiveResourcePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public GiveResourcePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static GiveResourcePresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // A new presenter results on every call; only the helper may be shared, depending on its
    // binding.
    return new GiveResourcePresenter(mRetrofitProvider.get());
  }

  public static GiveResourcePresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new GiveResourcePresenter_Factory(mRetrofitProvider);
  }

  public static GiveResourcePresenter newGiveResourcePresenter(RetrofitHelper retrofitHelper) {
    return new GiveResourcePresenter(retrofitHelper);
  }
}
