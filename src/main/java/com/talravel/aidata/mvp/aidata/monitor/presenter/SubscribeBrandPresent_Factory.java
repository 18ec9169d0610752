/*
 * Builds SubscribeBrandPresent objects for Dagger, each constructed around a RetrofitHelper. The
 * factory keeps a provider and asks it for a helper on every get(). The static methods let callers
 * build a presenter either from a provider or from a helper they already hold.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeBrandPresent_Factory implements Factory<SubscribeBrandPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SubscribeBrandPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SubscribeBrandPresent get() {
    // Goes through the static provideInstance, so a factory instance and a direct static call
    // build the presenter the same way, with a new presenter each time.
    return provideInstance(mRetrofitHelperProvider);
  }

  public static SubscribeBrandPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SubscribeBrandPresent(mRetrofitHelperProvider.get());
  }

  public static SubscribeBrandPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SubscribeBrandPresent_Factory(mRetrofitHelperProvider);
  }

  public static SubscribeBrandPresent newSubscribeBrandPresent(RetrofitHelper mRetrofitHelper) {
    return new SubscribeBrandPresent(mRetrofitHelper);
  }
}
