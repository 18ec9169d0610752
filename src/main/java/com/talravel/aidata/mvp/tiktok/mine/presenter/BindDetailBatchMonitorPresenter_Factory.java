/*
 * Produces BindDetailBatchMonitorPresenter instances for Dagger. get forwards the stored
 * RetrofitHelper provider to provideInstance, which resolves a helper and passes it to the
 * presenter's constructor.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindDetailBatchMonitorPresenter_Factory implements Factory<BindDetailBatchMonitorPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public BindDetailBatchMonitorPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public BindDetailBatchMonitorPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static BindDetailBatchMonitorPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BindDetailBatchMonitorPresenter(mRetrofitProvider.get());
  }

  /**
   * Only stores the provider and resolves no helper until get is called, so creating the factory
   * does no work on the helper.
   */
  public static BindDetailBatchMonitorPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BindDetailBatchMonitorPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Bypasses the provider entirely and uses the helper the caller passes in.
   */
  public static BindDetailBatchMonitorPresenter newBindDetailBatchMonitorPresenter(
      RetrofitHelper mRetrofit) {
    return new BindDetailBatchMonitorPresenter(mRetrofit);
  }
}
