/*
 * Creates SplashPresenter instances, each built around the RetrofitHelper drawn from the stored
 * provider. The instance method get() and the static provideInstance share one construction path.
 * create() only stores the provider, so no helper is fetched until the first get().
 */
package com.talravel.aidata.mvp.aidata.splash.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SplashPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SplashPresenter get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static SplashPresenter provideInstance(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Each call constructs a fresh presenter. The helper comes from the provider at that moment.
    return new SplashPresenter(mRetrofitHelperProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SplashPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Bypasses the provider for callers that already have a helper.
   */
  public static SplashPresenter newSplashPresenter(RetrofitHelper retrofitHelper) {
    return new SplashPresenter(retrofitHelper);
  }
}
