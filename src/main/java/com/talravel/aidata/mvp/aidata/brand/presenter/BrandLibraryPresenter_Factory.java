/*
 * Creates BrandLibraryPresenter objects, passing each the RetrofitHelper obtained from the
 * supplied provider.
 */
package com.talravel.aidata.mvp.aidata.brand.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandLibraryPresenter_Factory implements Factory<BrandLibraryPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public BrandLibraryPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public BrandLibraryPresenter get() {
    return new BrandLibraryPresenter(mRetrofitProvider.get());
  }

  public static BrandLibraryPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new BrandLibraryPresenter(mRetrofitProvider.get());
  }

  public static BrandLibraryPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new BrandLibraryPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Builds a presenter directly from a given helper, bypassing the provider.
   */
  public static BrandLibraryPresenter newBrandLibraryPresenter(RetrofitHelper mRetrofit) {
    return new BrandLibraryPresenter(mRetrofit);
  }
}
