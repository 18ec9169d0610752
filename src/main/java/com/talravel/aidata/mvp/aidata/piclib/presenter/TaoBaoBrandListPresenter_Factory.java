/*
 * Builds TaoBaoBrandListPresenter objects from a RetrofitHelper provider: get delegates to
 * provideInstance, which resolves the helper and constructs a new presenter, while
 * newTaoBaoBrandListPresenter builds one from a helper already in hand.
 */
package com.talravel.aidata.mvp.aidata.piclib.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaoBaoBrandListPresenter_Factory implements Factory<TaoBaoBrandListPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TaoBaoBrandListPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TaoBaoBrandListPresenter get() {
    // Every get call constructs a new presenter; any sharing must come from a scope around this
    // factory.
    return provideInstance(mRetrofitProvider);
  }

  public static TaoBaoBrandListPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TaoBaoBrandListPresenter(mRetrofitProvider.get());
  }

  public static TaoBaoBrandListPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TaoBaoBrandListPresenter_Factory(mRetrofitProvider);
  }

  public static TaoBaoBrandListPresenter newTaoBaoBrandListPresenter(RetrofitHelper mRetrofit) {
    return new TaoBaoBrandListPresenter(mRetrofit);
  }
}
