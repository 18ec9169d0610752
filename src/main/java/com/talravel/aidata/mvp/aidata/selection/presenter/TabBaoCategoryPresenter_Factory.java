/*
 * Builds TabBaoCategoryPresenter instances from a RetrofitHelper. get() and provideInstance
 * resolve the helper from the stored provider and construct a new presenter, while
 * newTabBaoCategoryPresenter takes a helper that is already resolved.
 */
package com.talravel.aidata.mvp.aidata.selection.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabBaoCategoryPresenter_Factory implements Factory<TabBaoCategoryPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TabBaoCategoryPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TabBaoCategoryPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Resolves the helper at call time, so every call yields a separate presenter. The factory
   * itself keeps no instance.
   */
  public static TabBaoCategoryPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new TabBaoCategoryPresenter(mRetrofitProvider.get());
  }

  public static TabBaoCategoryPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new TabBaoCategoryPresenter_Factory(mRetrofitProvider);
  }

  public static TabBaoCategoryPresenter newTabBaoCategoryPresenter(RetrofitHelper mRetrofit) {
    return new TabBaoCategoryPresenter(mRetrofit);
  }
}
