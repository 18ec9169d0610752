/*
 * Supplies a HomeMainFragment's presenter for Dagger. The single provider is kept from
 * construction and read on each injectMembers call.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMainFragment_MembersInjector implements MembersInjector<HomeMainFragment> {
  private final Provider<HomeMainPresenter> mPresenterProvider;

  public HomeMainFragment_MembersInjector(Provider<HomeMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeMainFragment> create(
      Provider<HomeMainPresenter> mPresenterProvider) {
    return new HomeMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMainFragment instance) {
    // Only the base type's presenter field is set. Its value comes from a get() call made on every
    // injection and is written through the base type's static helper, which owns that field.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
