/*
 * Builds AuthCheckErrorPresenter objects for Dagger from a RetrofitHelper provider. get() routes
 * through the static provideInstance, and create() wraps a provider into a factory.
 * newAuthCheckErrorPresenter skips the provider entirely, for callers that already hold a
 * RetrofitHelper.
 */
package com.talravel.aidata.mvp.aidata.splash.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthCheckErrorPresenter_Factory implements Factory<AuthCheckErrorPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public AuthCheckErrorPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public AuthCheckErrorPresenter get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static AuthCheckErrorPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Because this uses new on each call, every get() returns a distinct presenter, even when the
    // provider hands back the same helper.
    return new AuthCheckErrorPresenter(mRetrofitHelperProvider.get());
  }

  public static AuthCheckErrorPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new AuthCheckErrorPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Takes the helper directly, so no provider lookup happens here.
   */
  public static AuthCheckErrorPresenter newAuthCheckErrorPresenter(RetrofitHelper retrofitHelper) {
    return new AuthCheckErrorPresenter(retrofitHelper);
  }
}
