/*
 * Constructs FindPictureDetailPresent objects whose only dependency is a RetrofitHelper, which is
 * read from the held Provider each time get() or provideInstance is called.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPictureDetailPresent_Factory implements Factory<FindPictureDetailPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public FindPictureDetailPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public FindPictureDetailPresent get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  /**
   * Being static, this lets callers that hold only a Provider build a presenter without a factory
   * instance; two calls read the provider twice and yield two separate presenters.
   */
  public static FindPictureDetailPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FindPictureDetailPresent(mRetrofitHelperProvider.get());
  }

  public static FindPictureDetailPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FindPictureDetailPresent_Factory(mRetrofitHelperProvider);
  }

  public static FindPictureDetailPresent newFindPictureDetailPresent(
      RetrofitHelper mRetrofitHelper) {
    return new FindPictureDetailPresent(mRetrofitHelper);
  }
}
