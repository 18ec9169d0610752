/*
 * Builds ContractZxbPresenter instances from a RetrofitHelper. get() delegates to the static
 * provideInstance, which reads a helper from the stored provider each time it runs. create wraps a
 * provider, and newContractZxbPresenter constructs directly from a helper the caller supplies.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractZxbPresenter_Factory implements Factory<ContractZxbPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ContractZxbPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ContractZxbPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static ContractZxbPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // No instance is kept, so each call yields a new presenter.
    return new ContractZxbPresenter(mRetrofitProvider.get());
  }

  public static ContractZxbPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new ContractZxbPresenter_Factory(mRetrofitProvider);
  }

  public static ContractZxbPresenter newContractZxbPresenter(RetrofitHelper RetrofitHelper) {
    return new ContractZxbPresenter(RetrofitHelper);
  }
}
