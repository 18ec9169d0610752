/*
 * Produces HomeTiktokGoodsLibraryPresenter objects for Dagger by wiring in a RetrofitHelper. The
 * factory holds only the provider. get, provideInstance and newHomeTiktokGoodsLibraryPresenter all
 * end in the same constructor and differ only in whether the helper comes from a provider or is
 * passed directly.
 */
package com.talravel.aidata.mvp.aidata.lib.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeTiktokGoodsLibraryPresenter_Factory implements Factory<HomeTiktokGoodsLibraryPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HomeTiktokGoodsLibraryPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HomeTiktokGoodsLibraryPresenter get() {
    // Nothing is cached here, so two get calls yield two distinct presenters.
    return provideInstance(mRetrofitProvider);
  }

  public static HomeTiktokGoodsLibraryPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HomeTiktokGoodsLibraryPresenter(mRetrofitProvider.get());
  }

  public static HomeTiktokGoodsLibraryPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HomeTiktokGoodsLibraryPresenter_Factory(mRetrofitProvider);
  }

  public static HomeTiktokGoodsLibraryPresenter newHomeTiktokGoodsLibraryPresenter(
      RetrofitHelper retrofit) {
    return new HomeTiktokGoodsLibraryPresenter(retrofit);
  }
}
