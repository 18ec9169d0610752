/*
 * Produces TopListPresent objects for Dagger from a stored RetrofitHelper provider: get forwards
 * to provideInstance, which draws a helper and calls the constructor, create wraps a provider, and
 * newTopListPresent constructs directly from a given helper.
 */
package com.talravel.aidata.mvp.zhikuan.toplist.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopListPresent_Factory implements Factory<TopListPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public TopListPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public TopListPresent get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static TopListPresent provideInstance(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new TopListPresent(mRetrofitHelperProvider.get());
  }

  public static TopListPresent_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new TopListPresent_Factory(mRetrofitHelperProvider);
  }

  /**
   * Takes no provider, so callers already holding a helper can build a presenter without a
   * factory.
   */
  public static TopListPresent newTopListPresent(RetrofitHelper mRetrofitHelper) {
    return new TopListPresent(mRetrofitHelper);
  }
}
