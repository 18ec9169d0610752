/*
 * Constructs ZxhShopDetailOverviewPresenter objects backed by a RetrofitHelper. The factory stores
 * a helper provider, and get delegates to provideInstance, which takes one helper from that
 * provider and passes it to the presenter constructor. newZxhShopDetailOverviewPresenter is for
 * callers that already hold a helper.
 */
package com.talravel.aidata.mvp.zxh.shop.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZxhShopDetailOverviewPresenter_Factory implements Factory<ZxhShopDetailOverviewPresenter> {
  /**
   * It is kept for the factory's lifetime and read once per get call.
   */
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ZxhShopDetailOverviewPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ZxhShopDetailOverviewPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static ZxhShopDetailOverviewPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Each call yields a new presenter, and the helper comes from the provider, so presenters
    // share a helper only if the provider returns the same one.
    return new ZxhShopDetailOverviewPresenter(retrofitHelperProvider.get());
  }

  public static ZxhShopDetailOverviewPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ZxhShopDetailOverviewPresenter_Factory(retrofitHelperProvider);
  }

  public static ZxhShopDetailOverviewPresenter newZxhShopDetailOverviewPresenter(
      RetrofitHelper retrofitHelper) {
    // The provider is bypassed entirely; the caller supplies the helper.
    return new ZxhShopDetailOverviewPresenter(retrofitHelper);
  }
}
