/*
 * Creates TopListDetailPresent instances for Dagger. The factory keeps one RetrofitHelper
 * provider; get hands it to the static provideInstance, which takes a helper and constructs the
 * presenter, while newTopListDetailPresent skips the provider and uses a helper the caller already
 * has.
 */
package com.talravel.aidata.mvp.zhikuan.toplist.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopListDetailPresent_Factory implements Factory<TopListDetailPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public TopListDetailPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public TopListDetailPresent get() {
    // Each call builds a fresh presenter with new, so any reuse must come from scoping outside
    // this factory.
    return provideInstance(mRetrofitHelperProvider);
  }

  public static TopListDetailPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new TopListDetailPresent(mRetrofitHelperProvider.get());
  }

  public static TopListDetailPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new TopListDetailPresent_Factory(mRetrofitHelperProvider);
  }

  public static TopListDetailPresent newTopListDetailPresent(RetrofitHelper mRetrofitHelper) {
    return new TopListDetailPresent(mRetrofitHelper);
  }
}
