/*
 * Dagger factory for RadarGoodsListPresent. get() forwards the provider stored at construction to
 * provideInstance, which asks it for a RetrofitHelper and passes that to the presenter
 * constructor.
 */
package com.talravel.aidata.mvp.aidata.radar.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RadarGoodsListPresent_Factory implements Factory<RadarGoodsListPresent> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public RadarGoodsListPresent_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public RadarGoodsListPresent get() {
    return provideInstance(mRetrofitProvider);
  }

  public static RadarGoodsListPresent provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new RadarGoodsListPresent(mRetrofitProvider.get());
  }

  /**
   * Only wraps the provider; nothing is fetched from it until get() is called, so the helper need
   * not exist yet when the factory is built.
   */
  public static RadarGoodsListPresent_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new RadarGoodsListPresent_Factory(mRetrofitProvider);
  }

  public static RadarGoodsListPresent newRadarGoodsListPresent(RetrofitHelper mRetrofit) {
    return new RadarGoodsListPresent(mRetrofit);
  }
}
