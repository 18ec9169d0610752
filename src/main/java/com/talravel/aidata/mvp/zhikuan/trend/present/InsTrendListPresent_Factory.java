/*
 * Builds InsTrendListPresent objects for Dagger from a RetrofitHelper provider. get delegates to
 * provideInstance, which draws a helper and constructs the presenter; create wraps a provider in a
 * new factory, and newInsTrendListPresent constructs one from a helper supplied directly.
 */
package com.talravel.aidata.mvp.zhikuan.trend.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsTrendListPresent_Factory implements Factory<InsTrendListPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public InsTrendListPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public InsTrendListPresent get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static InsTrendListPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // The provider is queried once per presenter, at the moment it is constructed.
    return new InsTrendListPresent(mRetrofitHelperProvider.get());
  }

  public static InsTrendListPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new InsTrendListPresent_Factory(mRetrofitHelperProvider);
  }

  public static InsTrendListPresent newInsTrendListPresent(RetrofitHelper mRetrofitHelper) {
    return new InsTrendListPresent(mRetrofitHelper);
  }
}
