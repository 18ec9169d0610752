/*
 * Builds UploadInspirationPresenter objects from a RetrofitHelper in one of two ways. The Dagger
 * Factory path runs create, then get, which calls provideInstance and pulls the helper from the
 * stored provider. When a helper is already at hand, newUploadInspirationPresenter builds the
 * presenter directly.
 */
package com.talravel.aidata.mvp.aidata.worktab.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadInspirationPresenter_Factory implements Factory<UploadInspirationPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public UploadInspirationPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  /**
   * Each call constructs a new presenter and pulls the helper from the provider again.
   */
  @Override
  public UploadInspirationPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static UploadInspirationPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new UploadInspirationPresenter(mRetrofitProvider.get());
  }

  public static UploadInspirationPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new UploadInspirationPresenter_Factory(mRetrofitProvider);
  }

  public static UploadInspirationPresenter newUploadInspirationPresenter(
      RetrofitHelper mRetrofit) {
    return new UploadInspirationPresenter(mRetrofit);
  }
}
