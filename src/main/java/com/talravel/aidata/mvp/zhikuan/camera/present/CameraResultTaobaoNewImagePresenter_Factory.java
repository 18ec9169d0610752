/*
 * Constructs CameraResultTaobaoNewImagePresenter objects, each taking a RetrofitHelper. create or
 * the constructor keeps a provider of helpers, and get() passes it to provideInstance, which calls
 * get() on it once and feeds the result to the presenter constructor.
 * newCameraResultTaobaoNewImagePresenter skips the provider and uses a helper the caller already
 * holds.
 */
package com.talravel.aidata.mvp.zhikuan.camera.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraResultTaobaoNewImagePresenter_Factory implements Factory<CameraResultTaobaoNewImagePresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public CameraResultTaobaoNewImagePresenter_Factory(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public CameraResultTaobaoNewImagePresenter get() {
    // Every call yields a new presenter, though the helper inside may be shared if the provider
    // returns the same instance each time.
    return provideInstance(mRetrofitHelperProvider);
  }

  public static CameraResultTaobaoNewImagePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new CameraResultTaobaoNewImagePresenter(mRetrofitHelperProvider.get());
  }

  public static CameraResultTaobaoNewImagePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new CameraResultTaobaoNewImagePresenter_Factory(mRetrofitHelperProvider);
  }

  public static CameraResultTaobaoNewImagePresenter newCameraResultTaobaoNewImagePresenter(
      RetrofitHelper mRetrofitHelper) {
    return new CameraResultTaobaoNewImagePresenter(mRetrofitHelper);
  }
}
