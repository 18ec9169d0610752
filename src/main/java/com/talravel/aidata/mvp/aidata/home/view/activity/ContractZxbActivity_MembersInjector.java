/*
 * Injects a ContractZxbActivity's presenter for Dagger. The injector keeps a ContractZxbPresenter
 * provider from construction, and injectMembers asks it for a presenter and passes that to
 * BaseInjectActivity_MembersInjector.injectMPresenter, which performs the assignment on the
 * activity.
 */
package com.talravel.aidata.mvp.aidata.home.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.ContractZxbPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractZxbActivity_MembersInjector implements MembersInjector<ContractZxbActivity> {
  private final Provider<ContractZxbPresenter> mPresenterProvider;

  public ContractZxbActivity_MembersInjector(
      Provider<ContractZxbPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContractZxbActivity> create(
      Provider<ContractZxbPresenter> mPresenterProvider) {
    return new ContractZxbActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContractZxbActivity instance) {
    // The provider is read once per injection, so each activity gets whatever presenter the
    // provider supplies at that moment.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
