/*
 * Supplies PreviewPicturePresenter objects to Dagger; constructing the factory only stores the
 * RetrofitHelper provider, which is resolved once per presenter inside provideInstance.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewPicturePresenter_Factory implements Factory<PreviewPicturePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public PreviewPicturePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  /**
   * Delegates to provideInstance, so both paths build presenters the same way.
   */
  @Override
  public PreviewPicturePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static PreviewPicturePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new PreviewPicturePresenter(mRetrofitProvider.get());
  }

  public static PreviewPicturePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new PreviewPicturePresenter_Factory(mRetrofitProvider);
  }

  /**
   * Takes a ready RetrofitHelper and constructs the presenter directly, skipping the provider.
   */
  public static PreviewPicturePresenter newPreviewPicturePresenter(RetrofitHelper mRetrofit) {
    return new PreviewPicturePresenter(mRetrofit);
  }
}
