/*
 * Builds RecordShopPresenter objects as a Dagger Factory. get calls provideInstance, which reads a
 * RetrofitHelper from the stored provider for the constructor, while newRecordShopPresenter
 * accepts the helper itself.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordShopPresenter_Factory implements Factory<RecordShopPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public RecordShopPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public RecordShopPresenter get() {
    // A new presenter per get call, since no instance is cached.
    return provideInstance(mRetrofitProvider);
  }

  public static RecordShopPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new RecordShopPresenter(mRetrofitProvider.get());
  }

  public static RecordShopPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new RecordShopPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Skips the provider and uses the given helper.
   */
  public static RecordShopPresenter newRecordShopPresenter(RetrofitHelper mRetrofit) {
    return new RecordShopPresenter(mRetrofit);
  }
}
