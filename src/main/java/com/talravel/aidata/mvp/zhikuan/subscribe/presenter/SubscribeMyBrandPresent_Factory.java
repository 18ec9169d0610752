/*
 * Produces SubscribeMyBrandPresent instances from a RetrofitHelper provider. get() forwards to
 * provideInstance, which calls the provider's get() and passes the result to the presenter
 * constructor. newSubscribeMyBrandPresent does the same from a helper already in hand, and create
 * just wraps a provider.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeMyBrandPresent_Factory implements Factory<SubscribeMyBrandPresent> {
  /**
   * Final provider reference, read once per presenter built rather than once per factory.
   */
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SubscribeMyBrandPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SubscribeMyBrandPresent get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static SubscribeMyBrandPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Any exception from the helper provider propagates, and no presenter is returned.
    return new SubscribeMyBrandPresent(mRetrofitHelperProvider.get());
  }

  public static SubscribeMyBrandPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SubscribeMyBrandPresent_Factory(mRetrofitHelperProvider);
  }

  public static SubscribeMyBrandPresent newSubscribeMyBrandPresent(RetrofitHelper mRetrofitHelper) {
    return new SubscribeMyBrandPresent(mRetrofitHelper);
  }
}
