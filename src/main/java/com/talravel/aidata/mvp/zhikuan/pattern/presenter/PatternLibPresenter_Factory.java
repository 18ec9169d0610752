/*
 * Supplies PatternLibPresenter objects to Dagger, building a new one on every get() call around
 * the RetrofitHelper that the stored provider returns at that moment.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory keeps no presenter cache, so any scoping or reuse has to come from whatever wraps
 * it.
 */
public final class PatternLibPresenter_Factory implements Factory<PatternLibPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public PatternLibPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public PatternLibPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static PatternLibPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new PatternLibPresenter(mRetrofitProvider.get());
  }

  /**
   * Does not call the provider.
   */
  public static PatternLibPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new PatternLibPresenter_Factory(mRetrofitProvider);
  }

  public static PatternLibPresenter newPatternLibPresenter(RetrofitHelper mRetrofit) {
    return new PatternLibPresenter(mRetrofit);
  }
}
