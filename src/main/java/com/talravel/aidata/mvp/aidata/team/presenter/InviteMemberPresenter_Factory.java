/*
 * Constructs InviteMemberPresenter objects, each given a RetrofitHelper. The factory from create()
 * keeps a helper provider, and its get() calls provideInstance, which asks that provider for a
 * helper and passes it to the presenter's constructor. newInviteMemberPresenter accepts a helper
 * directly for callers outside the provider graph.
 */
package com.talravel.aidata.mvp.aidata.team.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteMemberPresenter_Factory implements Factory<InviteMemberPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public InviteMemberPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public InviteMemberPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static InviteMemberPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // Each invocation allocates a separate presenter, so callers never share one through this
    // factory.
    return new InviteMemberPresenter(mRetrofitProvider.get());
  }

  public static InviteMemberPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new InviteMemberPresenter_Factory(mRetrofitProvider);
  }

  public static InviteMemberPresenter newInviteMemberPresenter(RetrofitHelper retrofitHelper) {
    return new InviteMemberPresenter(retrofitHelper);
  }
}
