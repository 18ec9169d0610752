/*
 * Makes CameraResultTaobaoPresenter objects from RetrofitHelper instances. The stored provider is
 * read only when a presenter is built, through get() or provideInstance, one helper per presenter.
 * create obtains a factory around a provider, and newCameraResultTaobaoPresenter builds directly
 * from a supplied helper.
 */
package com.talravel.aidata.mvp.zhikuan.camera.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraResultTaobaoPresenter_Factory implements Factory<CameraResultTaobaoPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public CameraResultTaobaoPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public CameraResultTaobaoPresenter get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static CameraResultTaobaoPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new CameraResultTaobaoPresenter(mRetrofitHelperProvider.get());
  }

  /**
   * Only wraps the provider; no helper or presenter is requested until get() is called.
   */
  public static CameraResultTaobaoPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new CameraResultTaobaoPresenter_Factory(mRetrofitHelperProvider);
  }

  public static CameraResultTaobaoPresenter newCameraResultTaobaoPresenter(
      RetrofitHelper mRetrofitHelper) {
    return new CameraResultTaobaoPresenter(mRetrofitHelper);
  }
}
