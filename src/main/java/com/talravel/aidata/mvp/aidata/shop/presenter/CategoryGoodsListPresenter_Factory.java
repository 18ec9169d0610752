/*
 * Builds CategoryGoodsListPresenter objects under Dagger's Factory contract. get delegates to
 * provideInstance, which pulls a RetrofitHelper from the stored provider and passes it to the
 * constructor. newCategoryGoodsListPresenter takes a helper directly, with no provider involved.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryGoodsListPresenter_Factory implements Factory<CategoryGoodsListPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public CategoryGoodsListPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public CategoryGoodsListPresenter get() {
    // Nothing is cached here, so each get builds a new presenter; only the RetrofitHelper may be
    // shared, depending on the provider.
    return provideInstance(mRetrofitProvider);
  }

  public static CategoryGoodsListPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new CategoryGoodsListPresenter(mRetrofitProvider.get());
  }

  public static CategoryGoodsListPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new CategoryGoodsListPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Skips providers for callers that already hold a RetrofitHelper.
   */
  public static CategoryGoodsListPresenter newCategoryGoodsListPresenter(
      RetrofitHelper mRetrofit) {
    return new CategoryGoodsListPresenter(mRetrofit);
  }
}
