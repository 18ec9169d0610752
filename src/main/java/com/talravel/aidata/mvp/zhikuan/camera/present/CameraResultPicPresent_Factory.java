/*
 * Supplies CameraResultPicPresent instances built around a RetrofitHelper. The factory stores a
 * provider of helpers; get() and the static provideInstance resolve one helper per call and
 * construct a fresh presenter, while newCameraResultPicPresent builds from a given helper.
 */
package com.talravel.aidata.mvp.zhikuan.camera.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraResultPicPresent_Factory implements Factory<CameraResultPicPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public CameraResultPicPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public CameraResultPicPresent get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static CameraResultPicPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // The provider is read here rather than in the constructor, so creating the factory does not
    // request a helper.
    return new CameraResultPicPresent(mRetrofitHelperProvider.get());
  }

  public static CameraResultPicPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new CameraResultPicPresent_Factory(mRetrofitHelperProvider);
  }

  public static CameraResultPicPresent newCameraResultPicPresent(RetrofitHelper mRetrofitHelper) {
    return new CameraResultPicPresent(mRetrofitHelper);
  }
}
