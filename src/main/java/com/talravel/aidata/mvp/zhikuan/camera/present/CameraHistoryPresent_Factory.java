/*
 * Produces CameraHistoryPresent instances whose constructor takes a RetrofitHelper. There are two
 * ways to build one: get() goes through provideInstance, which asks the held provider for a helper
 * on each call, and newCameraHistoryPresent takes an existing helper.
 */
package com.talravel.aidata.mvp.zhikuan.camera.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraHistoryPresent_Factory implements Factory<CameraHistoryPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public CameraHistoryPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public CameraHistoryPresent get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static CameraHistoryPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new CameraHistoryPresent(mRetrofitHelperProvider.get());
  }

  public static CameraHistoryPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new CameraHistoryPresent_Factory(mRetrofitHelperProvider);
  }

  /**
   * Bypasses the provider entirely, so the caller decides which helper instance the presenter
   * gets.
   */
  public static CameraHistoryPresent newCameraHistoryPresent(RetrofitHelper mRetrofitHelper) {
    return new CameraHistoryPresent(mRetrofitHelper);
  }
}
