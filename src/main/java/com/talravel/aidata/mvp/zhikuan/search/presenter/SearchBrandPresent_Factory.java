/*
 * Creates SearchBrandPresent objects. The stored RetrofitHelper provider is resolved inside
 * provideInstance whenever get() is called, and the helper goes into the presenter's constructor.
 * newSearchBrandPresent builds one from a caller-supplied helper, and create only wraps a
 * provider.
 */
package com.talravel.aidata.mvp.zhikuan.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchBrandPresent_Factory implements Factory<SearchBrandPresent> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public SearchBrandPresent_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public SearchBrandPresent get() {
    // No caching: two get() calls give two distinct SearchBrandPresent objects.
    return provideInstance(mRetrofitProvider);
  }

  public static SearchBrandPresent provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new SearchBrandPresent(mRetrofitProvider.get());
  }

  public static SearchBrandPresent_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new SearchBrandPresent_Factory(mRetrofitProvider);
  }

  /**
   * This path does not touch the stored provider. The caller's helper goes straight into the
   * constructor.
   */
  public static SearchBrandPresent newSearchBrandPresent(RetrofitHelper mRetrofit) {
    return new SearchBrandPresent(mRetrofit);
  }
}
