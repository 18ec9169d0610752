/*
 * Builds CameraResultGoodsPresenter instances from a RetrofitHelper. get routes through the static
 * provideInstance, which resolves the helper from the provider and calls the constructor. create
 * wraps a provider in a factory, and newCameraResultGoodsPresenter skips providers entirely when a
 * helper is already at hand.
 */
package com.talravel.aidata.mvp.zhikuan.camera.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraResultGoodsPresenter_Factory implements Factory<CameraResultGoodsPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public CameraResultGoodsPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public CameraResultGoodsPresenter get() {
    // Each get resolves the helper again and returns a newly constructed presenter.
    return provideInstance(mRetrofitHelperProvider);
  }

  public static CameraResultGoodsPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new CameraResultGoodsPresenter(mRetrofitHelperProvider.get());
  }

  public static CameraResultGoodsPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new CameraResultGoodsPresenter_Factory(mRetrofitHelperProvider);
  }

  public static CameraResultGoodsPresenter newCameraResultGoodsPresenter(
      RetrofitHelper mRetrofitHelper) {
    return new CameraResultGoodsPresenter(mRetrofitHelper);
  }
}
