/*
 * Dagger members injector for FindShopActivity. It holds a FindShopPresenter provider, and each
 * injectMembers call fetches one presenter and passes it to the base activity injector's
 * injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.findshop.presenter.FindShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindShopActivity_MembersInjector implements MembersInjector<FindShopActivity> {
  private final Provider<FindShopPresenter> mPresenterProvider;

  public FindShopActivity_MembersInjector(Provider<FindShopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindShopActivity> create(
      Provider<FindShopPresenter> mPresenterProvider) {
    return new FindShopActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindShopActivity instance) {
    // get() runs per injection, so any provider failure appears here, not at construction.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
