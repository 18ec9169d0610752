/*
 * Builds InspirationListPresent instances for Dagger. get() hands the stored RetrofitHelper
 * provider to provideInstance, which reads one helper and passes it to the presenter's
 * constructor. create wraps a provider in a new factory. newInspirationListPresent builds a
 * presenter directly from a RetrofitHelper the caller already holds, bypassing any provider.
 */
package com.talravel.aidata.mvp.zhikuan.mine.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspirationListPresent_Factory implements Factory<InspirationListPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public InspirationListPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public InspirationListPresent get() {
    // Each get() reads the RetrofitHelper provider again and constructs a new presenter; this
    // factory caches nothing itself.
    return provideInstance(mRetrofitHelperProvider);
  }

  public static InspirationListPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new InspirationListPresent(mRetrofitHelperProvider.get());
  }

  public static InspirationListPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new InspirationListPresent_Factory(mRetrofitHelperProvider);
  }

  public static InspirationListPresent newInspirationListPresent(RetrofitHelper mRetrofitHelper) {
    return new InspirationListPresent(mRetrofitHelper);
  }
}
