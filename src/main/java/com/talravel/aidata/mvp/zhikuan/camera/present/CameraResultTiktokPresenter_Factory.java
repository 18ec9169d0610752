/*
 * Builds CameraResultTiktokPresenter objects, each given a RetrofitHelper. get() delegates to the
 * static provideInstance, which reads one helper from the provider held in mRetrofitProvider.
 * newCameraResultTiktokPresenter is the direct path and takes a helper without any provider.
 */
package com.talravel.aidata.mvp.zhikuan.camera.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraResultTiktokPresenter_Factory implements Factory<CameraResultTiktokPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public CameraResultTiktokPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public CameraResultTiktokPresenter get() {
    // Nothing is cached in the factory, so repeated get() calls construct separate presenters.
    return provideInstance(mRetrofitProvider);
  }

  public static CameraResultTiktokPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new CameraResultTiktokPresenter(mRetrofitProvider.get());
  }

  public static CameraResultTiktokPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new CameraResultTiktokPresenter_Factory(mRetrofitProvider);
  }

  public static CameraResultTiktokPresenter newCameraResultTiktokPresenter(
      RetrofitHelper mRetrofit) {
    return new CameraResultTiktokPresenter(mRetrofit);
  }
}
