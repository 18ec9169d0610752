/*
 * Creates BindDetailSubPresenter objects for Dagger from a RetrofitHelper provider held in a final
 * field. The helper is resolved only when a presenter is requested.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindDetailSubPresenter_Factory implements Factory<BindDetailSubPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public BindDetailSubPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public BindDetailSubPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static BindDetailSubPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new BindDetailSubPresenter(mRetrofitProvider.get());
  }

  public static BindDetailSubPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new BindDetailSubPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Calls the constructor directly with a helper the caller already has, for use when no provider
   * is in play; unlike get, it never touches mRetrofitProvider.
   */
  public static BindDetailSubPresenter newBindDetailSubPresenter(RetrofitHelper mRetrofit) {
    return new BindDetailSubPresenter(mRetrofit);
  }
}
