/*
 * Builds EditGroupPresenter objects for Dagger from a Provider of RetrofitHelper. create wraps the
 * provider, get delegates to provideInstance, and newEditGroupPresenter builds a presenter from a
 * helper the caller already holds.
 */
package com.talravel.aidata.mvp.aidata.group.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditGroupPresenter_Factory implements Factory<EditGroupPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public EditGroupPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public EditGroupPresenter get() {
    // Every call constructs a new presenter and asks the provider for a helper again; nothing here
    // is cached between calls.
    return provideInstance(mRetrofitProvider);
  }

  public static EditGroupPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new EditGroupPresenter(mRetrofitProvider.get());
  }

  public static EditGroupPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new EditGroupPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Bypasses the provider, so the caller decides which RetrofitHelper the presenter receives.
   */
  public static EditGroupPresenter newEditGroupPresenter(RetrofitHelper mRetrofit) {
    return new EditGroupPresenter(mRetrofit);
  }
}
