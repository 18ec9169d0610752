/*
 * Creates HomeMainChooseTemplatePresenter objects with a RetrofitHelper. The factory holds just a
 * provider; get() passes it to the static provideInstance, which resolves a helper at call time.
 * newHomeMainChooseTemplatePresenter accepts a ready helper, and create builds the factory.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMainChooseTemplatePresenter_Factory implements Factory<HomeMainChooseTemplatePresenter> {
  /**
   * Read on every get(); never resolved at construction.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HomeMainChooseTemplatePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HomeMainChooseTemplatePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HomeMainChooseTemplatePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // A distinct presenter results from each call; nothing is reused.
    return new HomeMainChooseTemplatePresenter(mRetrofitProvider.get());
  }

  public static HomeMainChooseTemplatePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HomeMainChooseTemplatePresenter_Factory(mRetrofitProvider);
  }

  public static HomeMainChooseTemplatePresenter newHomeMainChooseTemplatePresenter(
      RetrofitHelper RetrofitHelper) {
    return new HomeMainChooseTemplatePresenter(RetrofitHelper);
  }
}
