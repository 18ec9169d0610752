/*
 * Gives a HomeMainStyleFragment its HomeMainStylePresenter through Dagger. A single stored
 * provider is the whole state, and injectMembers reads it each time it runs.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainStylePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMainStyleFragment_MembersInjector implements MembersInjector<HomeMainStyleFragment> {
  private final Provider<HomeMainStylePresenter> mPresenterProvider;

  public HomeMainStyleFragment_MembersInjector(
      Provider<HomeMainStylePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeMainStyleFragment> create(
      Provider<HomeMainStylePresenter> mPresenterProvider) {
    return new HomeMainStyleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMainStyleFragment instance) {
    // The presenter lands in the base type's field via that type's static helper, so the fragment
    // itself declares no field that this class writes.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
