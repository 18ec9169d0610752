/*
 * Builds TiktokTopTopicPresenter objects for injection. create stores a RetrofitHelper provider,
 * get forwards to provideInstance, which resolves the helper and passes it to the constructor, and
 * newTiktokTopTopicPresenter constructs one from a helper handed in by the caller.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiktokTopTopicPresenter_Factory implements Factory<TiktokTopTopicPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TiktokTopTopicPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TiktokTopTopicPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TiktokTopTopicPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The provider is queried on every call, so repeated get calls each build a separate presenter
    // around the current helper.
    return new TiktokTopTopicPresenter(mRetrofitProvider.get());
  }

  public static TiktokTopTopicPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TiktokTopTopicPresenter_Factory(mRetrofitProvider);
  }

  public static TiktokTopTopicPresenter newTiktokTopTopicPresenter(RetrofitHelper retrofitHelper) {
    return new TiktokTopTopicPresenter(retrofitHelper);
  }
}
