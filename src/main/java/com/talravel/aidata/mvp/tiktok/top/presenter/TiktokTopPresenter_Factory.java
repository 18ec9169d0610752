/*
 * Builds TiktokTopPresenter objects from a RetrofitHelper. create wraps the helper provider, get
 * forwards to provideInstance, which resolves the helper and calls the constructor, and
 * newTiktokTopPresenter takes a ready helper directly.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiktokTopPresenter_Factory implements Factory<TiktokTopPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TiktokTopPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TiktokTopPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TiktokTopPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // A fresh presenter results from every call; only the helper may be shared, depending on the
    // provider's binding.
    return new TiktokTopPresenter(mRetrofitProvider.get());
  }

  public static TiktokTopPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokTopPresenter_Factory(mRetrofitProvider);
  }

  public static TiktokTopPresenter newTiktokTopPresenter(RetrofitHelper retrofitHelper) {
    return new TiktokTopPresenter(retrofitHelper);
  }
}
