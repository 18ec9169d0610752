/*
 * Dagger factory for ChooseHelperCustomerSubPresenter, whose constructor here takes a single
 * RetrofitHelper. get and provideInstance resolve the helper from the stored provider when called.
 * newChooseHelperCustomerSubPresenter instead takes a helper the caller already holds. create
 * builds the factory itself from the provider.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseHelperCustomerSubPresenter_Factory implements Factory<ChooseHelperCustomerSubPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ChooseHelperCustomerSubPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ChooseHelperCustomerSubPresenter get() {
    // The factory caches nothing, so each get() constructs a separate presenter.
    return provideInstance(mRetrofitProvider);
  }

  public static ChooseHelperCustomerSubPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The RetrofitHelper provider is read once for every presenter built.
    return new ChooseHelperCustomerSubPresenter(mRetrofitProvider.get());
  }

  public static ChooseHelperCustomerSubPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ChooseHelperCustomerSubPresenter_Factory(mRetrofitProvider);
  }

  public static ChooseHelperCustomerSubPresenter newChooseHelperCustomerSubPresenter(
      RetrofitHelper mRetrofit) {
    // This bypasses the provider entirely; the passed helper goes straight into the constructor.
    return new ChooseHelperCustomerSubPresenter(mRetrofit);
  }
}
