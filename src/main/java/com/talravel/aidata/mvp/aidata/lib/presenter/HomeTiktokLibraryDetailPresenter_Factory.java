/*
 * Builds HomeTiktokLibraryDetailPresenter instances with a RetrofitHelper for Dagger. The provider
 * is kept unresolved in the factory and read only inside provideInstance, so creating the factory
 * never touches the helper; each get then yields a fresh presenter.
 */
package com.talravel.aidata.mvp.aidata.lib.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeTiktokLibraryDetailPresenter_Factory implements Factory<HomeTiktokLibraryDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HomeTiktokLibraryDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HomeTiktokLibraryDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HomeTiktokLibraryDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HomeTiktokLibraryDetailPresenter(mRetrofitProvider.get());
  }

  public static HomeTiktokLibraryDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HomeTiktokLibraryDetailPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Direct path for callers that already hold a RetrofitHelper; it performs no provider lookup and
   * adds no checks before construction.
   */
  public static HomeTiktokLibraryDetailPresenter newHomeTiktokLibraryDetailPresenter(
      RetrofitHelper retrofit) {
    return new HomeTiktokLibraryDetailPresenter(retrofit);
  }
}
