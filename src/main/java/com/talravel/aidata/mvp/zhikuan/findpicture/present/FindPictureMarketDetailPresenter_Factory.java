/*
 * Creates FindPictureMarketDetailPresenter objects from a RetrofitHelper: get() passes the stored
 * Provider to provideInstance, which reads one helper and calls the constructor, while
 * newFindPictureMarketDetailPresenter takes a helper that was already obtained.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPictureMarketDetailPresenter_Factory implements Factory<FindPictureMarketDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public FindPictureMarketDetailPresenter_Factory(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public FindPictureMarketDetailPresenter get() {
    // No caching happens here, so two get() calls return two different presenters, each built with
    // whatever helper the provider returns at that moment.
    return provideInstance(mRetrofitHelperProvider);
  }

  public static FindPictureMarketDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FindPictureMarketDetailPresenter(mRetrofitHelperProvider.get());
  }

  public static FindPictureMarketDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FindPictureMarketDetailPresenter_Factory(mRetrofitHelperProvider);
  }

  public static FindPictureMarketDetailPresenter newFindPictureMarketDetailPresenter(
      RetrofitHelper mRetrofitHelper) {
    return new FindPictureMarketDetailPresenter(mRetrofitHelper);
  }
}
