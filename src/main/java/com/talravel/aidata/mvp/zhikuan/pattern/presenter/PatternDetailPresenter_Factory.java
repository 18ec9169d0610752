/*
 * Creates PatternDetailPresenter instances for Dagger; the RetrofitHelper provider is stored at
 * construction and resolved only inside provideInstance, once per presenter built.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatternDetailPresenter_Factory implements Factory<PatternDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public PatternDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public PatternDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * get() delegates here, so construction from a provider lives in one place shared by both paths.
   */
  public static PatternDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new PatternDetailPresenter(mRetrofitProvider.get());
  }

  public static PatternDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new PatternDetailPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Direct construction for callers that already hold a RetrofitHelper.
   */
  public static PatternDetailPresenter newPatternDetailPresenter(RetrofitHelper mRetrofit) {
    return new PatternDetailPresenter(mRetrofit);
  }
}
