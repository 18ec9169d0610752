/*
 * Injects a HomeMainTiktokPresenter as the presenter of a HomeMainTiktokFragment. The injector
 * keeps one provider from construction and asks it for a value whenever injectMembers runs.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainTiktokPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMainTiktokFragment_MembersInjector implements MembersInjector<HomeMainTiktokFragment> {
  private final Provider<HomeMainTiktokPresenter> mPresenterProvider;

  public HomeMainTiktokFragment_MembersInjector(
      Provider<HomeMainTiktokPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeMainTiktokFragment> create(
      Provider<HomeMainTiktokPresenter> mPresenterProvider) {
    return new HomeMainTiktokFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMainTiktokFragment instance) {
    // The presenter field belongs to the base fragment type, so the value from get() is passed to
    // that type's static helper instead of being assigned here.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
