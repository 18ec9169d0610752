/*
 * Produces GoodsSimilarPicPresenter instances for Dagger. The RetrofitHelper provider is kept, and
 * every get() passes through provideInstance, which resolves the helper at call time and hands it
 * to the presenter's constructor.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsSimilarPicPresenter_Factory implements Factory<GoodsSimilarPicPresenter> {
  /**
   * Named mRetrofitHelperProvider, unlike the mRetrofitProvider of the sibling factories. It plays
   * the same role of yielding the helper on demand.
   */
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public GoodsSimilarPicPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public GoodsSimilarPicPresenter get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static GoodsSimilarPicPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // A fresh presenter is created per call, using whatever helper the provider returns at that
    // moment.
    return new GoodsSimilarPicPresenter(mRetrofitHelperProvider.get());
  }

  public static GoodsSimilarPicPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new GoodsSimilarPicPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Constructs the presenter from a helper the caller supplies; the provider is not consulted.
   */
  public static GoodsSimilarPicPresenter newGoodsSimilarPicPresenter(RetrofitHelper mRetrofit) {
    return new GoodsSimilarPicPresenter(mRetrofit);
  }
}
