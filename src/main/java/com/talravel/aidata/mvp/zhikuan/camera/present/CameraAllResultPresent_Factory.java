/*
 * Builds CameraAllResultPresent objects from a RetrofitHelper. get() delegates to provideInstance,
 * which draws one RetrofitHelper from the stored provider and passes it to the presenter
 * constructor. create wraps a provider, and newCameraAllResultPresent builds directly from a
 * helper the caller already has, skipping the provider.
 */
package com.talravel.aidata.mvp.zhikuan.camera.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraAllResultPresent_Factory implements Factory<CameraAllResultPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public CameraAllResultPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public CameraAllResultPresent get() {
    // Each get() constructs a new presenter and reads the provider again, so nothing is cached
    // here.
    return provideInstance(mRetrofitHelperProvider);
  }

  public static CameraAllResultPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new CameraAllResultPresent(mRetrofitHelperProvider.get());
  }

  public static CameraAllResultPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new CameraAllResultPresent_Factory(mRetrofitHelperProvider);
  }

  public static CameraAllResultPresent newCameraAllResultPresent(RetrofitHelper mRetrofitHelper) {
    return new CameraAllResultPresent(mRetrofitHelper);
  }
}
