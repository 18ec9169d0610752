/*
 * Creates TotalSearchMainBodySubPresenter instances for Dagger, each holding a RetrofitHelper. A
 * factory from create keeps the helper provider, and get() routes through provideInstance, so
 * factory callers and static callers build presenters the same way.
 */
package com.talravel.aidata.mvp.aidata.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotalSearchMainBodySubPresenter_Factory implements Factory<TotalSearchMainBodySubPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TotalSearchMainBodySubPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TotalSearchMainBodySubPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TotalSearchMainBodySubPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is resolved at the moment each presenter is built, and an exception from the
    // provider passes up through get() to its caller.
    return new TotalSearchMainBodySubPresenter(mRetrofitProvider.get());
  }

  public static TotalSearchMainBodySubPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TotalSearchMainBodySubPresenter_Factory(mRetrofitProvider);
  }

  public static TotalSearchMainBodySubPresenter newTotalSearchMainBodySubPresenter(
      RetrofitHelper mRetrofit) {
    return new TotalSearchMainBodySubPresenter(mRetrofit);
  }
}
