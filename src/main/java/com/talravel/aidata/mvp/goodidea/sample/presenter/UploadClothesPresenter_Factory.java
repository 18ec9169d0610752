/*
 * Supplies UploadClothesPresenter objects for Dagger from a Provider of RetrofitHelper. Each get()
 * goes through provideInstance, which reads the provider once and calls the presenter's
 * constructor, so no presenter is cached here.
 */
package com.talravel.aidata.mvp.goodidea.sample.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadClothesPresenter_Factory implements Factory<UploadClothesPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public UploadClothesPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public UploadClothesPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static UploadClothesPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new UploadClothesPresenter(mRetrofitProvider.get());
  }

  /**
   * Wraps the provider in a new factory; calling it twice gives two independent factories that
   * share that provider.
   */
  public static UploadClothesPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new UploadClothesPresenter_Factory(mRetrofitProvider);
  }

  public static UploadClothesPresenter newUploadClothesPresenter(RetrofitHelper mRetrofit) {
    return new UploadClothesPresenter(mRetrofit);
  }
}
