/*
 * Dagger factory that supplies a TrialFinishOrExpiredPresenter built on a RetrofitHelper. Callers
 * either create a factory around a helper provider and call get, which resolves the helper and
 * constructs the presenter, or call newTrialFinishOrExpiredPresenter with a helper they already
 * hold.
 */
package com.talravel.aidata.mvp.aidata.trial.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrialFinishOrExpiredPresenter_Factory implements Factory<TrialFinishOrExpiredPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TrialFinishOrExpiredPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TrialFinishOrExpiredPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TrialFinishOrExpiredPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The provider is resolved on every call, and each call yields a distinct presenter; any
    // singleton behaviour must come from the provider's own binding.
    return new TrialFinishOrExpiredPresenter(mRetrofitProvider.get());
  }

  public static TrialFinishOrExpiredPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TrialFinishOrExpiredPresenter_Factory(mRetrofitProvider);
  }

  public static TrialFinishOrExpiredPresenter newTrialFinishOrExpiredPresenter(
      RetrofitHelper retrofitHelper) {
    return new TrialFinishOrExpiredPresenter(retrofitHelper);
  }
}
