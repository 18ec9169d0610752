/*
 * Dagger factory that creates a TrialCheckStatePresenter from a RetrofitHelper. The create method
 * wraps a provider in a factory whose get fetches the helper and constructs the presenter, while
 * the static constructor method uses a helper passed in directly.
 */
package com.talravel.aidata.mvp.aidata.trial.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrialCheckStatePresenter_Factory implements Factory<TrialCheckStatePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TrialCheckStatePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TrialCheckStatePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static TrialCheckStatePresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider
  ) {
    // A new presenter is returned per call, so scoping, if any, must come from the component that
    // wraps this factory.
    return new TrialCheckStatePresenter(mRetrofitProvider.get());
  }

  public static TrialCheckStatePresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider
  ) {
    return new TrialCheckStatePresenter_Factory(mRetrofitProvider);
  }

  public static TrialCheckStatePresenter newTrialCheckStatePresenter(RetrofitHelper retrofitHelper
  ) {
    return new TrialCheckStatePresenter(retrofitHelper);
  }
}
