/*
 * Builds SubscribeBrandPresent from a RetrofitHelper. get() calls provideInstance, which pulls the
 * helper from the stored provider and constructs the presenter. create builds the factory from a
 * provider, and newSubscribeBrandPresent constructs directly from a helper the caller already has.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.presenter;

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
    // Delegates to the static path so that get() and direct static callers create presenters the
    // same way.
    return provideInstance(mRetrofitHelperProvider);
  }

  public static SubscribeBrandPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // The helper is resolved at this moment, once per presenter built.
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
