/*
 * Builds FindPictureBrandDetailPresent objects from a RetrofitHelper. get() forwards the stored
 * Provider to provideInstance, which reads one RetrofitHelper and constructs a presenter, while
 * newFindPictureBrandDetailPresent builds directly from a helper the caller already holds.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPictureBrandDetailPresent_Factory implements Factory<FindPictureBrandDetailPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public FindPictureBrandDetailPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public FindPictureBrandDetailPresent get() {
    // Each call constructs a new presenter, because this factory keeps no cached instance.
    return provideInstance(mRetrofitHelperProvider);
  }

  public static FindPictureBrandDetailPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FindPictureBrandDetailPresent(mRetrofitHelperProvider.get());
  }

  public static FindPictureBrandDetailPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FindPictureBrandDetailPresent_Factory(mRetrofitHelperProvider);
  }

  public static FindPictureBrandDetailPresent newFindPictureBrandDetailPresent(
      RetrofitHelper mRetrofitHelper) {
    return new FindPictureBrandDetailPresent(mRetrofitHelper);
  }
}
