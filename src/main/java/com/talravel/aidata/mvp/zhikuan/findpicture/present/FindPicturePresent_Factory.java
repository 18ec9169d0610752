/*
 * Makes FindPicturePresent objects, each built from one RetrofitHelper that is pulled from the
 * stored Provider when get() runs.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPicturePresent_Factory implements Factory<FindPicturePresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public FindPicturePresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public FindPicturePresent get() {
    // Delegates to the static provideInstance, so the instance path and the static path share one
    // construction step.
    return provideInstance(mRetrofitHelperProvider);
  }

  public static FindPicturePresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FindPicturePresent(mRetrofitHelperProvider.get());
  }

  /**
   * Holds the provider without reading it.
   */
  public static FindPicturePresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FindPicturePresent_Factory(mRetrofitHelperProvider);
  }

  /**
   * Builds the presenter with a helper the caller already has, and the provider plays no part.
   */
  public static FindPicturePresent newFindPicturePresent(RetrofitHelper mRetrofitHelper) {
    return new FindPicturePresent(mRetrofitHelper);
  }
}
