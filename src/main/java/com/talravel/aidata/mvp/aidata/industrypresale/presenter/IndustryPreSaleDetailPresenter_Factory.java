/*
 * Builds IndustryPreSaleDetailPresenter objects for Dagger, passing each one a RetrofitHelper
 * taken from the held provider.
 */
package com.talravel.aidata.mvp.aidata.industrypresale.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndustryPreSaleDetailPresenter_Factory implements Factory<IndustryPreSaleDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public IndustryPreSaleDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public IndustryPreSaleDetailPresenter get() {
    // Each call goes through provideInstance, so every get() constructs a new presenter and reads
    // the helper provider again.
    return provideInstance(mRetrofitProvider);
  }

  public static IndustryPreSaleDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new IndustryPreSaleDetailPresenter(mRetrofitProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() runs.
   */
  public static IndustryPreSaleDetailPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new IndustryPreSaleDetailPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Skips the provider and builds a presenter straight from a helper the caller already has.
   */
  public static IndustryPreSaleDetailPresenter newIndustryPreSaleDetailPresenter(
      RetrofitHelper mRetrofit) {
    return new IndustryPreSaleDetailPresenter(mRetrofit);
  }
}
