/*
 * Injects an AuthCheckErrorPresenter into an AuthCheckErrorActivity. The provider is kept from
 * construction, and injectMembers fetches a presenter from it. The presenter is then handed to
 * BaseInjectActivity_MembersInjector.injectMPresenter, so the activity class itself carries no
 * injection code.
 */
package com.talravel.aidata.mvp.aidata.splash.view;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.splash.presenter.AuthCheckErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthCheckErrorActivity_MembersInjector implements MembersInjector<AuthCheckErrorActivity> {
  private final Provider<AuthCheckErrorPresenter> mPresenterProvider;

  public AuthCheckErrorActivity_MembersInjector(Provider<AuthCheckErrorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthCheckErrorActivity> create(
      Provider<AuthCheckErrorPresenter> mPresenterProvider) {
    return new AuthCheckErrorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthCheckErrorActivity instance) {
    // One provider lookup per injection. Injecting twice asks the provider twice.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
