/*
 * Injects a FindShopPackagePresenter into a FindShopPackageDetailFragment. The stored provider is
 * resolved on each injectMembers call, and the presenter is handed to the base fragment's static
 * injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.findshop.presenter.FindShopPackagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindShopPackageDetailFragment_MembersInjector implements MembersInjector<FindShopPackageDetailFragment> {
  private final Provider<FindShopPackagePresenter> mPresenterProvider;

  public FindShopPackageDetailFragment_MembersInjector(
      Provider<FindShopPackagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindShopPackageDetailFragment> create(
      Provider<FindShopPackagePresenter> mPresenterProvider) {
    return new FindShopPackageDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindShopPackageDetailFragment instance) {
    // The presenter type is the same one FindShopPackageFragment's injector uses. Whether both
    // fragments share one instance depends on the provider passed in, not on this code.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
