/*
 * Creates RadarShopPresent instances whose single dependency is a RetrofitHelper. get() pulls the
 * helper from the stored provider, while newRadarShopPresent takes the helper directly.
 */
package com.talravel.aidata.mvp.aidata.radar.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RadarShopPresent_Factory implements Factory<RadarShopPresent> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public RadarShopPresent_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public RadarShopPresent get() {
    return provideInstance(mRetrofitProvider);
  }

  public static RadarShopPresent provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new RadarShopPresent(mRetrofitProvider.get());
  }

  public static RadarShopPresent_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new RadarShopPresent_Factory(mRetrofitProvider);
  }

  /**
   * Skips the provider entirely, so the presenter is built around exactly the RetrofitHelper the
   * caller passes in.
   */
  public static RadarShopPresent newRadarShopPresent(RetrofitHelper mRetrofit) {
    return new RadarShopPresent(mRetrofit);
  }
}
