/*
 * Produces HotBloggerListDetailPresent objects for Dagger. Calls to get() go through
 * provideInstance, which asks the stored provider for a RetrofitHelper and hands it to the
 * presenter's constructor. The static newHotBloggerListDetailPresent does the same construction
 * from a helper passed in directly.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotBloggerListDetailPresent_Factory implements Factory<HotBloggerListDetailPresent> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HotBloggerListDetailPresent_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HotBloggerListDetailPresent get() {
    return provideInstance(mRetrofitProvider);
  }

  public static HotBloggerListDetailPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // No presenter is cached, so two get() calls give two separate presenters, even if the
    // provider returns the same helper both times.
    return new HotBloggerListDetailPresent(mRetrofitProvider.get());
  }

  public static HotBloggerListDetailPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new HotBloggerListDetailPresent_Factory(mRetrofitProvider);
  }

  public static HotBloggerListDetailPresent newHotBloggerListDetailPresent(
      RetrofitHelper retrofit) {
    return new HotBloggerListDetailPresent(retrofit);
  }
}
