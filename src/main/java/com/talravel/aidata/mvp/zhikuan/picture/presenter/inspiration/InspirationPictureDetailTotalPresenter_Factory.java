/*
 * Produces InspirationPictureDetailTotalPresenter objects for Dagger from a RetrofitHelper. A
 * Provider is stored at construction, and get sends it to the static provideInstance, which
 * unwraps it and calls the presenter constructor. The static create is the usual way to obtain the
 * factory, and newInspirationPictureDetailTotalPresenter accepts a helper directly.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspirationPictureDetailTotalPresenter_Factory
        implements Factory<InspirationPictureDetailTotalPresenter> {
  /**
   * The only dependency this factory holds; it is final and never reassigned.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public InspirationPictureDetailTotalPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public InspirationPictureDetailTotalPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static InspirationPictureDetailTotalPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // A new presenter is built per call, and the helper comes from the provider each time.
    return new InspirationPictureDetailTotalPresenter(mRetrofitProvider.get());
  }

  public static InspirationPictureDetailTotalPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new InspirationPictureDetailTotalPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Skips the provider entirely for callers that already hold a helper.
   */
  public static InspirationPictureDetailTotalPresenter newInspirationPictureDetailTotalPresenter(
      RetrofitHelper retrofitHelper) {
    return new InspirationPictureDetailTotalPresenter(retrofitHelper);
  }
}
