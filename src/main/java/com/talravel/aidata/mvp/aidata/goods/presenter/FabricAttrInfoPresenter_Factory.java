/*
 * Produces FabricAttrInfoPresenter instances for Dagger. get() goes through the static
 * provideInstance, which pulls a RetrofitHelper from the stored provider and constructs a new
 * presenter with it.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FabricAttrInfoPresenter_Factory implements Factory<FabricAttrInfoPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public FabricAttrInfoPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public FabricAttrInfoPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static FabricAttrInfoPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is obtained at each call rather than captured once. A provider that returns
    // different helpers yields presenters built on different ones.
    return new FabricAttrInfoPresenter(mRetrofitProvider.get());
  }

  public static FabricAttrInfoPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new FabricAttrInfoPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Use this when a RetrofitHelper is already in hand; it constructs the presenter without
   * touching any provider.
   */
  public static FabricAttrInfoPresenter newFabricAttrInfoPresenter(RetrofitHelper mRetrofit) {
    return new FabricAttrInfoPresenter(mRetrofit);
  }
}
