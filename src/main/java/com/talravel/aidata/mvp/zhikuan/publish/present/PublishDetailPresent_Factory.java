/*
 * Builds PublishDetailPresent objects from a RetrofitHelper provider. get() defers to the static
 * provideInstance, which resolves one helper and passes it to the presenter's constructor. create
 * wraps a provider in a new factory. newPublishDetailPresent skips the provider entirely and uses
 * a helper the caller already holds.
 */
package com.talravel.aidata.mvp.zhikuan.publish.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishDetailPresent_Factory implements Factory<PublishDetailPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public PublishDetailPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public PublishDetailPresent get() {
    // Every get() reaches a new PublishDetailPresent call, so this factory never caches a
    // presenter.
    return provideInstance(mRetrofitHelperProvider);
  }

  public static PublishDetailPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // The helper is resolved at the moment of construction. If the provider hands back a shared
    // helper, many presenters can use the same one.
    return new PublishDetailPresent(mRetrofitHelperProvider.get());
  }

  public static PublishDetailPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new PublishDetailPresent_Factory(mRetrofitHelperProvider);
  }

  /**
   * Takes an already resolved helper, so no provider lookup happens on this path.
   */
  public static PublishDetailPresent newPublishDetailPresent(RetrofitHelper mRetrofitHelper) {
    return new PublishDetailPresent(mRetrofitHelper);
  }
}
