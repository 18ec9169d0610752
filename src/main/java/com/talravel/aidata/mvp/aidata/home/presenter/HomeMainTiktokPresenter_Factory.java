/*
 * Creates HomeMainTiktokPresenter objects from a RetrofitHelper. get() hands the held provider to
 * provideInstance, so the helper is fetched only when a presenter is actually built.
 * newHomeMainTiktokPresenter accepts an existing helper, and create builds the factory.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMainTiktokPresenter_Factory implements Factory<HomeMainTiktokPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HomeMainTiktokPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HomeMainTiktokPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HomeMainTiktokPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // No presenter is cached; each call constructs one afresh.
    return new HomeMainTiktokPresenter(mRetrofitProvider.get());
  }

  public static HomeMainTiktokPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new HomeMainTiktokPresenter_Factory(mRetrofitProvider);
  }

  public static HomeMainTiktokPresenter newHomeMainTiktokPresenter(RetrofitHelper RetrofitHelper) {
    return new HomeMainTiktokPresenter(RetrofitHelper);
  }
}
