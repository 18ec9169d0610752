/*
 * Dagger factory for ChooseHelperSubPresenter, built from a RetrofitHelper provider through
 * create. get goes through provideInstance, which fetches a helper and constructs a presenter.
 * newChooseHelperSubPresenter skips the provider when a helper is already available.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseHelperSubPresenter_Factory implements Factory<ChooseHelperSubPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ChooseHelperSubPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ChooseHelperSubPresenter get() {
    // Nothing is cached, so every call yields a freshly constructed presenter.
    return provideInstance(mRetrofitProvider);
  }

  public static ChooseHelperSubPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is resolved at this moment, so a failing provider fails here.
    return new ChooseHelperSubPresenter(mRetrofitProvider.get());
  }

  public static ChooseHelperSubPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ChooseHelperSubPresenter_Factory(mRetrofitProvider);
  }

  public static ChooseHelperSubPresenter newChooseHelperSubPresenter(RetrofitHelper mRetrofit) {
    // The caller supplies the helper; no provider lookup happens.
    return new ChooseHelperSubPresenter(mRetrofit);
  }
}
