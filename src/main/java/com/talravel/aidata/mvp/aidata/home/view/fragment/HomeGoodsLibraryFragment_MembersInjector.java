/*
 * Gives a HomeGoodsLibraryFragment its HomeGoodsLibraryPresenter. The provider stored at
 * construction is read only when injectMembers runs, and the result goes to the base fragment
 * injector's injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.HomeGoodsLibraryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeGoodsLibraryFragment_MembersInjector implements MembersInjector<HomeGoodsLibraryFragment> {
  private final Provider<HomeGoodsLibraryPresenter> mPresenterProvider;

  public HomeGoodsLibraryFragment_MembersInjector(
      Provider<HomeGoodsLibraryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeGoodsLibraryFragment> create(
      Provider<HomeGoodsLibraryPresenter> mPresenterProvider) {
    return new HomeGoodsLibraryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeGoodsLibraryFragment instance) {
    // One provider lookup per call; injecting the same fragment again requests another presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
