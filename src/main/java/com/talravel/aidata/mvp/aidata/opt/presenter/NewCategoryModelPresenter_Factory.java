/*
 * Creates NewCategoryModelPresenter objects for Dagger by pulling a RetrofitHelper from the stored
 * provider and handing it to the presenter's constructor. get() and provideInstance share that
 * path, and newNewCategoryModelPresenter bypasses the provider when the caller already has a
 * helper.
 */
package com.talravel.aidata.mvp.aidata.opt.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCategoryModelPresenter_Factory implements Factory<NewCategoryModelPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public NewCategoryModelPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public NewCategoryModelPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * The provider is read on each call, so every call yields a separate presenter even if the
   * helper behind it is shared.
   */
  public static NewCategoryModelPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new NewCategoryModelPresenter(mRetrofitProvider.get());
  }

  public static NewCategoryModelPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new NewCategoryModelPresenter_Factory(mRetrofitProvider);
  }

  public static NewCategoryModelPresenter newNewCategoryModelPresenter(RetrofitHelper mRetrofit) {
    return new NewCategoryModelPresenter(mRetrofit);
  }
}
