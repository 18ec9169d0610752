/*
 * Produces FindPictureBrandSimpleListPresent objects: get() hands the stored RetrofitHelper
 * Provider to provideInstance, which reads one helper and constructs the presenter.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPictureBrandSimpleListPresent_Factory implements Factory<FindPictureBrandSimpleListPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public FindPictureBrandSimpleListPresent_Factory(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public FindPictureBrandSimpleListPresent get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static FindPictureBrandSimpleListPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FindPictureBrandSimpleListPresent(mRetrofitHelperProvider.get());
  }

  /**
   * The provider is stored without being read, so no RetrofitHelper is requested until get() is
   * called.
   */
  public static FindPictureBrandSimpleListPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FindPictureBrandSimpleListPresent_Factory(mRetrofitHelperProvider);
  }

  /**
   * Skips the provider entirely, so the result is built with exactly the RetrofitHelper the caller
   * passes in.
   */
  public static FindPictureBrandSimpleListPresent newFindPictureBrandSimpleListPresent(
      RetrofitHelper mRetrofitHelper) {
    return new FindPictureBrandSimpleListPresent(mRetrofitHelper);
  }
}
