/*
 * Builds InspirationPictureDetailInfoPresenter objects for Dagger from a RetrofitHelper that a
 * Provider supplies. The get method passes its stored provider to the static provideInstance. The
 * static create wraps a provider in a new factory, and the last static method takes a helper
 * directly for callers that already hold one.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspirationPictureDetailInfoPresenter_Factory
        implements Factory<InspirationPictureDetailInfoPresenter> {
  /**
   * Set once in the constructor and read each time a presenter is built.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public InspirationPictureDetailInfoPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public InspirationPictureDetailInfoPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static InspirationPictureDetailInfoPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Builds a new presenter on every call; whether the helper is shared between presenters
    // depends on the provider's scope.
    return new InspirationPictureDetailInfoPresenter(mRetrofitProvider.get());
  }

  public static InspirationPictureDetailInfoPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new InspirationPictureDetailInfoPresenter_Factory(mRetrofitProvider);
  }

  public static InspirationPictureDetailInfoPresenter newInspirationPictureDetailInfoPresenter(
      RetrofitHelper retrofitHelper) {
    return new InspirationPictureDetailInfoPresenter(retrofitHelper);
  }
}
