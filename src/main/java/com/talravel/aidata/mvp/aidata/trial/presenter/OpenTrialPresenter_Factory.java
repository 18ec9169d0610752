/*
 * Dagger factory that produces an OpenTrialPresenter wrapping a RetrofitHelper. The get path reads
 * the helper from the provider kept in the field, while newOpenTrialPresenter skips the provider
 * and uses the helper it is given.
 */
package com.talravel.aidata.mvp.aidata.trial.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenTrialPresenter_Factory implements Factory<OpenTrialPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public OpenTrialPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public OpenTrialPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static OpenTrialPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // Each call builds a fresh presenter and asks the provider for a helper again; nothing here
    // caches either one.
    return new OpenTrialPresenter(mRetrofitProvider.get());
  }

  public static OpenTrialPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new OpenTrialPresenter_Factory(mRetrofitProvider);
  }

  public static OpenTrialPresenter newOpenTrialPresenter(RetrofitHelper retrofitHelper) {
    return new OpenTrialPresenter(retrofitHelper);
  }
}
