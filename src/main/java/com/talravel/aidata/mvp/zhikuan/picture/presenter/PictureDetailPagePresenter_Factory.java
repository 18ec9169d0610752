/*
 * Supplies PictureDetailPagePresenter objects to Dagger, deferring the RetrofitHelper lookup to
 * each get() call and wrapping the result in a new presenter.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PictureDetailPagePresenter_Factory implements Factory<PictureDetailPagePresenter> {
  /**
   * The only state; set once in the constructor and never reassigned.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public PictureDetailPagePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public PictureDetailPagePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Shared by get() and by callers holding just a provider; an exception from the provider's get()
   * is not caught here and propagates out unchanged.
   */
  public static PictureDetailPagePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new PictureDetailPagePresenter(mRetrofitProvider.get());
  }

  public static PictureDetailPagePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new PictureDetailPagePresenter_Factory(mRetrofitProvider);
  }

  public static PictureDetailPagePresenter newPictureDetailPagePresenter(RetrofitHelper mRetrofit) {
    return new PictureDetailPagePresenter(mRetrofit);
  }
}
