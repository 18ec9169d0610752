/*
 * Produces AnnotationDetailPresenter instances for Dagger and defers the RetrofitHelper lookup
 * until a presenter is requested, so building the factory itself never touches the network helper.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnotationDetailPresenter_Factory implements Factory<AnnotationDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public AnnotationDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  /**
   * Every call yields a distinct presenter object because provideInstance always uses new.
   */
  @Override
  public AnnotationDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static AnnotationDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new AnnotationDetailPresenter(mRetrofitProvider.get());
  }

  public static AnnotationDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new AnnotationDetailPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a RetrofitHelper.
   */
  public static AnnotationDetailPresenter newAnnotationDetailPresenter(RetrofitHelper mRetrofit) {
    return new AnnotationDetailPresenter(mRetrofit);
  }
}
