/*
 * Builds HomeMainTaobaoPresenter instances around a RetrofitHelper. The instance get() defers to
 * the static provideInstance, which asks the stored provider for a helper each time.
 * newHomeMainTaobaoPresenter is the provider-free form, and create constructs the factory.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMainTaobaoPresenter_Factory implements Factory<HomeMainTaobaoPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HomeMainTaobaoPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HomeMainTaobaoPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HomeMainTaobaoPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // Two calls here always produce two different presenters.
    return new HomeMainTaobaoPresenter(mRetrofitProvider.get());
  }

  public static HomeMainTaobaoPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new HomeMainTaobaoPresenter_Factory(mRetrofitProvider);
  }

  public static HomeMainTaobaoPresenter newHomeMainTaobaoPresenter(RetrofitHelper RetrofitHelper) {
    return new HomeMainTaobaoPresenter(RetrofitHelper);
  }
}
