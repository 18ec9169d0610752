/*
 * Builds TaobaoSearchPresenter objects around a RetrofitHelper. create yields a factory holding
 * the helper provider, and each get() call goes through provideInstance to read that provider and
 * construct a new presenter.
 */
package com.talravel.aidata.mvp.aidata.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaobaoSearchPresenter_Factory implements Factory<TaobaoSearchPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TaobaoSearchPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TaobaoSearchPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Static, so callers that have only a provider can build a presenter without first creating a
   * factory.
   */
  public static TaobaoSearchPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new TaobaoSearchPresenter(mRetrofitProvider.get());
  }

  public static TaobaoSearchPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new TaobaoSearchPresenter_Factory(mRetrofitProvider);
  }

  public static TaobaoSearchPresenter newTaobaoSearchPresenter(RetrofitHelper mRetrofit) {
    return new TaobaoSearchPresenter(mRetrofit);
  }
}
