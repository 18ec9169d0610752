/*
 * Supplies AccountActivity with an AccountPresenter for Dagger. injectMembers fetches a presenter
 * from the stored provider and passes it, together with the activity, to
 * BaseInjectActivity_MembersInjector.injectMPresenter, the shared activity injection step.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.mine.presenter.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<AccountPresenter> mPresenterProvider;

  public AccountActivity_MembersInjector(Provider<AccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<AccountPresenter> mPresenterProvider) {
    return new AccountActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is queried once per call, so injecting the same activity again requests another
   * presenter.
   */
  @Override
  public void injectMembers(AccountActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
