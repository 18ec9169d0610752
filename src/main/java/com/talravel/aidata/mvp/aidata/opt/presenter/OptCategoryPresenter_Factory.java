/*
 * Creates OptCategoryPresenter objects for Dagger by taking a RetrofitHelper from the stored
 * provider and passing it to the presenter's constructor. get() delegates to provideInstance,
 * while newOptCategoryPresenter accepts a helper directly and never touches a provider.
 */
package com.talravel.aidata.mvp.aidata.opt.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptCategoryPresenter_Factory implements Factory<OptCategoryPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public OptCategoryPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public OptCategoryPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Each call asks the provider again and constructs a new presenter, so results from separate
   * calls are distinct objects.
   */
  public static OptCategoryPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new OptCategoryPresenter(mRetrofitProvider.get());
  }

  public static OptCategoryPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new OptCategoryPresenter_Factory(mRetrofitProvider);
  }

  public static OptCategoryPresenter newOptCategoryPresenter(RetrofitHelper mRetrofit) {
    return new OptCategoryPresenter(mRetrofit);
  }
}
