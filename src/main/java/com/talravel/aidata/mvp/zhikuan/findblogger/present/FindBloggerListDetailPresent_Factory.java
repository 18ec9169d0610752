/*
 * Builds FindBloggerListDetailPresent objects for Dagger. get() delegates to the static
 * provideInstance, which resolves a RetrofitHelper from the held provider and passes it to the
 * presenter's constructor. newFindBloggerListDetailPresent takes a helper the caller already has
 * and skips the provider.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindBloggerListDetailPresent_Factory implements Factory<FindBloggerListDetailPresent> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public FindBloggerListDetailPresent_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public FindBloggerListDetailPresent get() {
    return provideInstance(mRetrofitProvider);
  }

  public static FindBloggerListDetailPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is looked up on every call, so each get() builds a new presenter around whatever
    // the provider returns at that moment.
    return new FindBloggerListDetailPresent(mRetrofitProvider.get());
  }

  public static FindBloggerListDetailPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new FindBloggerListDetailPresent_Factory(mRetrofitProvider);
  }

  public static FindBloggerListDetailPresent newFindBloggerListDetailPresent(
      RetrofitHelper retrofit) {
    return new FindBloggerListDetailPresent(retrofit);
  }
}
