/*
 * Constructs TaoBaoNewProductPresenter around a RetrofitHelper. The instance path (get) and the
 * static provideInstance pull the helper from the provider per call, whereas
 * newTaoBaoNewProductPresenter uses one passed in.
 */
package com.talravel.aidata.mvp.aidata.selection.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaoBaoNewProductPresenter_Factory implements Factory<TaoBaoNewProductPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TaoBaoNewProductPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TaoBaoNewProductPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TaoBaoNewProductPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TaoBaoNewProductPresenter(mRetrofitProvider.get());
  }

  public static TaoBaoNewProductPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TaoBaoNewProductPresenter_Factory(mRetrofitProvider);
  }

  /**
   * No provider lookup happens here. The given helper goes straight to the presenter constructor,
   * and a new presenter is returned each time.
   */
  public static TaoBaoNewProductPresenter newTaoBaoNewProductPresenter(RetrofitHelper mRetrofit) {
    return new TaoBaoNewProductPresenter(mRetrofit);
  }
}
