/*
 * Supplies AnnotationListPresenter objects to Dagger, each constructed with the RetrofitHelper the
 * stored provider returns when get() runs.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnotationListPresenter_Factory implements Factory<AnnotationListPresenter> {
  /**
   * Final and set once; it is the factory's only state.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public AnnotationListPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public AnnotationListPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static AnnotationListPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new AnnotationListPresenter(mRetrofitProvider.get());
  }

  /**
   * Same as the public constructor; it only stores the provider.
   */
  public static AnnotationListPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new AnnotationListPresenter_Factory(mRetrofitProvider);
  }

  /**
   * For callers with a RetrofitHelper in hand; no provider is involved.
   */
  public static AnnotationListPresenter newAnnotationListPresenter(RetrofitHelper mRetrofit) {
    return new AnnotationListPresenter(mRetrofit);
  }
}
