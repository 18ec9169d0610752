/*
 * Produces CameraResultPresent objects that need only a RetrofitHelper. The instance method get
 * and the static provideInstance share one path: look up the helper, then call new, so every call
 * yields a separate presenter.
 */
package com.talravel.aidata.mvp.zhikuan.camera.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraResultPresent_Factory implements Factory<CameraResultPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public CameraResultPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public CameraResultPresent get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static CameraResultPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new CameraResultPresent(mRetrofitHelperProvider.get());
  }

  public static CameraResultPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new CameraResultPresent_Factory(mRetrofitHelperProvider);
  }

  /**
   * Meant for callers that already hold a resolved helper. No provider is involved, and the
   * argument goes straight to the constructor.
   */
  public static CameraResultPresent newCameraResultPresent(RetrofitHelper mRetrofitHelper) {
    return new CameraResultPresent(mRetrofitHelper);
  }
}
