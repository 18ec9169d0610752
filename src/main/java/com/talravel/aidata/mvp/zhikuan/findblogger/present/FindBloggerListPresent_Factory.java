/*
 * Creates FindBloggerListPresent instances under Dagger's Factory interface. The instance method
 * get() and the static provideInstance share one path: pull a RetrofitHelper from the stored
 * provider, then construct the presenter with it. newFindBloggerListPresent builds one directly
 * from a supplied helper.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindBloggerListPresent_Factory implements Factory<FindBloggerListPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public FindBloggerListPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public FindBloggerListPresent get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static FindBloggerListPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // The provider is only read here, so building the factory through its constructor or create
    // does not yet require a RetrofitHelper to exist.
    return new FindBloggerListPresent(mRetrofitHelperProvider.get());
  }

  public static FindBloggerListPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FindBloggerListPresent_Factory(mRetrofitHelperProvider);
  }

  public static FindBloggerListPresent newFindBloggerListPresent(RetrofitHelper retrofitHelper) {
    return new FindBloggerListPresent(retrofitHelper);
  }
}
