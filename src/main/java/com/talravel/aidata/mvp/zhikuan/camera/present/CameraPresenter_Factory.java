/*
 * Creates CameraPresenter objects. get() forwards to provideInstance, which fetches a
 * RetrofitHelper from the provider saved by the constructor or create and builds the presenter
 * with it; newCameraPresenter does the same from a helper passed in.
 */
package com.talravel.aidata.mvp.zhikuan.camera.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraPresenter_Factory implements Factory<CameraPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public CameraPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public CameraPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Static, so a caller holding only a provider can build a presenter without a factory; the
   * provider is queried on every call.
   */
  public static CameraPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new CameraPresenter(mRetrofitProvider.get());
  }

  public static CameraPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new CameraPresenter_Factory(mRetrofitProvider);
  }

  public static CameraPresenter newCameraPresenter(RetrofitHelper mRetrofit) {
    return new CameraPresenter(mRetrofit);
  }
}
