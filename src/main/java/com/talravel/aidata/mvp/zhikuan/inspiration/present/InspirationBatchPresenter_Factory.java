/*
 * Creates InspirationBatchPresenter instances under Dagger's Factory interface. get() and the
 * static provideInstance both obtain a RetrofitHelper from the stored provider and construct the
 * presenter with it. newInspirationBatchPresenter bypasses the provider and uses a helper supplied
 * directly.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspirationBatchPresenter_Factory implements Factory<InspirationBatchPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public InspirationBatchPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public InspirationBatchPresenter get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static InspirationBatchPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // The helper is requested on every call, so each get() returns a separate presenter, and
    // building the factory does not yet resolve anything.
    return new InspirationBatchPresenter(mRetrofitHelperProvider.get());
  }

  public static InspirationBatchPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new InspirationBatchPresenter_Factory(mRetrofitHelperProvider);
  }

  public static InspirationBatchPresenter newInspirationBatchPresenter(RetrofitHelper retrofit) {
    return new InspirationBatchPresenter(retrofit);
  }
}
