/*
 * Creates ModelGoodsPresenter objects for Dagger by taking a RetrofitHelper from the stored
 * provider and passing it to the presenter's constructor. get() delegates to provideInstance,
 * while newModelGoodsPresenter builds a presenter from a helper the caller already holds.
 */
package com.talravel.aidata.mvp.aidata.opt.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModelGoodsPresenter_Factory implements Factory<ModelGoodsPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ModelGoodsPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ModelGoodsPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * A new presenter is constructed on every call; whether the RetrofitHelper is shared depends on
   * the provider's binding.
   */
  public static ModelGoodsPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ModelGoodsPresenter(mRetrofitProvider.get());
  }

  public static ModelGoodsPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ModelGoodsPresenter_Factory(mRetrofitProvider);
  }

  public static ModelGoodsPresenter newModelGoodsPresenter(RetrofitHelper mRetrofit) {
    return new ModelGoodsPresenter(mRetrofit);
  }
}
