/*
 * Sets the presenter of a HomeMainSelectedFragment to a HomeMainSelectedPresenter for Dagger. The
 * injector holds only the provider captured at construction and reads it during injectMembers.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainSelectedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMainSelectedFragment_MembersInjector implements MembersInjector<HomeMainSelectedFragment> {
  private final Provider<HomeMainSelectedPresenter> mPresenterProvider;

  public HomeMainSelectedFragment_MembersInjector(
      Provider<HomeMainSelectedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeMainSelectedFragment> create(
      Provider<HomeMainSelectedPresenter> mPresenterProvider) {
    return new HomeMainSelectedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMainSelectedFragment instance) {
    // The assignment is delegated to the base type's static helper rather than written here, since
    // the presenter field belongs to that base fragment type.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
