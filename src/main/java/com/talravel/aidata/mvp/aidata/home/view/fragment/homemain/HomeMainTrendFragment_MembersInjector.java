/*
 * Gives a HomeMainTrendFragment a HomeMainTrendPresenter as its presenter through Dagger. The only
 * state is the provider captured at construction, and it is read during each injectMembers call.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainTrendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMainTrendFragment_MembersInjector implements MembersInjector<HomeMainTrendFragment> {
  private final Provider<HomeMainTrendPresenter> mPresenterProvider;

  public HomeMainTrendFragment_MembersInjector(
      Provider<HomeMainTrendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeMainTrendFragment> create(
      Provider<HomeMainTrendPresenter> mPresenterProvider) {
    return new HomeMainTrendFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMainTrendFragment instance) {
    // This sets only the base type's presenter field. The static helper on the base injector
    // performs the write.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
