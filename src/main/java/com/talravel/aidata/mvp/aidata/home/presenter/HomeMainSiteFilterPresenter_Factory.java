/*
 * Builds HomeMainSiteFilterPresenter instances from a RetrofitHelper, following the same path as
 * the other presenter factories even though its provider field has a different name. get() calls
 * provideInstance, which reads a helper from that provider per call.
 * newHomeMainSiteFilterPresenter uses a helper passed in directly.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMainSiteFilterPresenter_Factory implements Factory<HomeMainSiteFilterPresenter> {
  /**
   * Kept for the factory's lifetime and consulted on each get().
   */
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public HomeMainSiteFilterPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HomeMainSiteFilterPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static HomeMainSiteFilterPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Creates a new presenter every call; none is stored.
    return new HomeMainSiteFilterPresenter(retrofitHelperProvider.get());
  }

  public static HomeMainSiteFilterPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new HomeMainSiteFilterPresenter_Factory(retrofitHelperProvider);
  }

  public static HomeMainSiteFilterPresenter newHomeMainSiteFilterPresenter(
      RetrofitHelper retrofitHelper) {
    return new HomeMainSiteFilterPresenter(retrofitHelper);
  }
}
