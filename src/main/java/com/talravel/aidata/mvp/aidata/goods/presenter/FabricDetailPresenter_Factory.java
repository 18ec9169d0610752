/*
 * Creates FabricDetailPresenter objects through Dagger's Factory interface. The factory holds a
 * RetrofitHelper provider, and every get() resolves it via provideInstance and builds a new
 * presenter.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FabricDetailPresenter_Factory implements Factory<FabricDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public FabricDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public FabricDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static FabricDetailPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // Static so the same construction path serves get() and callers that hold only a provider.
    return new FabricDetailPresenter(mRetrofitProvider.get());
  }

  public static FabricDetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new FabricDetailPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Constructs the presenter straight from a supplied helper, with no provider lookup.
   */
  public static FabricDetailPresenter newFabricDetailPresenter(RetrofitHelper mRetrofit) {
    return new FabricDetailPresenter(mRetrofit);
  }
}
