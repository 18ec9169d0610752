/*
 * Sets the presenter of a HomeMainTaobaoFragment to a HomeMainTaobaoPresenter for Dagger. The
 * provider given to the constructor or create is stored and read on each injectMembers call.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainTaobaoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMainTaobaoFragment_MembersInjector implements MembersInjector<HomeMainTaobaoFragment> {
  private final Provider<HomeMainTaobaoPresenter> mPresenterProvider;

  public HomeMainTaobaoFragment_MembersInjector(
      Provider<HomeMainTaobaoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeMainTaobaoFragment> create(
      Provider<HomeMainTaobaoPresenter> mPresenterProvider) {
    return new HomeMainTaobaoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMainTaobaoFragment instance) {
    // Calling injectMembers again replaces the presenter with a fresh get() result. The write goes
    // through the base type's shared static helper.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
