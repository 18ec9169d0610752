/*
 * Constructs AddIntoInspirationPresenter objects for Dagger. get() routes through provideInstance,
 * which resolves a RetrofitHelper from the held provider and passes it to the presenter's
 * constructor. newAddIntoInspirationPresenter offers the same construction for a caller that
 * already holds a helper.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddIntoInspirationPresenter_Factory implements Factory<AddIntoInspirationPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public AddIntoInspirationPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public AddIntoInspirationPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static AddIntoInspirationPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // Nothing is cached: each call resolves the helper anew and returns a fresh presenter built
    // around it.
    return new AddIntoInspirationPresenter(mRetrofitProvider.get());
  }

  public static AddIntoInspirationPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new AddIntoInspirationPresenter_Factory(mRetrofitProvider);
  }

  public static AddIntoInspirationPresenter newAddIntoInspirationPresenter(
      RetrofitHelper retrofit) {
    return new AddIntoInspirationPresenter(retrofit);
  }
}
