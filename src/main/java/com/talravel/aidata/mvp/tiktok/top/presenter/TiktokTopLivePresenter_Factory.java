/*
 * Builds TiktokTopLivePresenter objects for the injection graph. The factory holds a
 * RetrofitHelper provider; get delegates to provideInstance, which resolves the helper and hands
 * it to the constructor, and newTiktokTopLivePresenter does the same for an existing helper.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiktokTopLivePresenter_Factory implements Factory<TiktokTopLivePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TiktokTopLivePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TiktokTopLivePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TiktokTopLivePresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // The provider is asked on every call, so the helper is resolved lazily each time a presenter
    // is built.
    return new TiktokTopLivePresenter(mRetrofitProvider.get());
  }

  public static TiktokTopLivePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokTopLivePresenter_Factory(mRetrofitProvider);
  }

  public static TiktokTopLivePresenter newTiktokTopLivePresenter(RetrofitHelper retrofitHelper) {
    return new TiktokTopLivePresenter(retrofitHelper);
  }
}
