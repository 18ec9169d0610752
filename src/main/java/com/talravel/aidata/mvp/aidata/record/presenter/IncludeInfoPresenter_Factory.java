/*
 * Builds IncludeInfoPresenter instances from a RetrofitHelper. The provider handed to create or
 * the constructor is stored untouched and asked for the helper each time get() is invoked.
 */
package com.talravel.aidata.mvp.aidata.record.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncludeInfoPresenter_Factory implements Factory<IncludeInfoPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public IncludeInfoPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public IncludeInfoPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Performs one provider lookup and one constructor call per invocation, so this factory never
   * holds on to a presenter between calls.
   */
  public static IncludeInfoPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new IncludeInfoPresenter(mRetrofitProvider.get());
  }

  public static IncludeInfoPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new IncludeInfoPresenter_Factory(mRetrofitProvider);
  }

  public static IncludeInfoPresenter newIncludeInfoPresenter(RetrofitHelper mRetrofit) {
    return new IncludeInfoPresenter(mRetrofit);
  }
}
