/*
 * Supplies UnbindPhoneActivity with an UnbindPhonePresenter for Dagger. When injectMembers runs,
 * it pulls a presenter from the stored provider and hands it, together with the activity, to
 * BaseInjectActivity_MembersInjector.injectMPresenter, the base injection step the other
 * activities share.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.mine.presenter.UnbindPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnbindPhoneActivity_MembersInjector implements MembersInjector<UnbindPhoneActivity> {
  private final Provider<UnbindPhonePresenter> mPresenterProvider;

  public UnbindPhoneActivity_MembersInjector(Provider<UnbindPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnbindPhoneActivity> create(
      Provider<UnbindPhonePresenter> mPresenterProvider) {
    return new UnbindPhoneActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The presenter is obtained lazily, at injection time, and the provider is asked again on every
   * call.
   */
  @Override
  public void injectMembers(UnbindPhoneActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
