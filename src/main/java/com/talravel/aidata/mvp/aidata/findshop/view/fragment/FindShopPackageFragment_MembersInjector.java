/*
 * Fills a FindShopPackageFragment's presenter for Dagger. A FindShopPackagePresenter provider is
 * kept, and every injectMembers call resolves it and passes the result to the base fragment's
 * static injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.findshop.presenter.FindShopPackagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindShopPackageFragment_MembersInjector implements MembersInjector<FindShopPackageFragment> {
  private final Provider<FindShopPackagePresenter> mPresenterProvider;

  public FindShopPackageFragment_MembersInjector(
      Provider<FindShopPackagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindShopPackageFragment> create(
      Provider<FindShopPackagePresenter> mPresenterProvider) {
    return new FindShopPackageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindShopPackageFragment instance) {
    // Resolution is deferred to this point, so the provider is never touched if no fragment is
    // injected.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
