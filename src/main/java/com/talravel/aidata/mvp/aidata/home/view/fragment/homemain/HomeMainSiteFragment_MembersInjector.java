/*
 * Injects a HomeMainSiteFilterPresenter into a HomeMainSiteFragment as its presenter. The provider
 * passed in at creation is stored unchanged and consulted once per injectMembers call.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainSiteFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMainSiteFragment_MembersInjector implements MembersInjector<HomeMainSiteFragment> {
  private final Provider<HomeMainSiteFilterPresenter> mPresenterProvider;

  public HomeMainSiteFragment_MembersInjector(
      Provider<HomeMainSiteFilterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeMainSiteFragment> create(
      Provider<HomeMainSiteFilterPresenter> mPresenterProvider) {
    return new HomeMainSiteFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMainSiteFragment instance) {
    // This is the only field set. A value obtained from get() is written into the base type's
    // presenter field through the shared static helper.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
