/*
 * Supplies InspirationPictureDetailPresenter instances for Dagger by taking a RetrofitHelper from
 * the stored Provider and passing it to the presenter constructor. The get and provideInstance
 * methods both lead to the same construction. The static newInspirationPictureDetailPresenter
 * skips the provider and uses a helper that the caller passes in.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspirationPictureDetailPresenter_Factory
        implements Factory<InspirationPictureDetailPresenter> {
  /**
   * Nothing is fetched from this provider until get or provideInstance runs.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public InspirationPictureDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public InspirationPictureDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static InspirationPictureDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Asks the provider for a helper on each call, so two presenters built here may or may not
    // share one helper.
    return new InspirationPictureDetailPresenter(mRetrofitProvider.get());
  }

  public static InspirationPictureDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new InspirationPictureDetailPresenter_Factory(mRetrofitProvider);
  }

  public static InspirationPictureDetailPresenter newInspirationPictureDetailPresenter(
      RetrofitHelper retrofitHelper) {
    return new InspirationPictureDetailPresenter(retrofitHelper);
  }
}
