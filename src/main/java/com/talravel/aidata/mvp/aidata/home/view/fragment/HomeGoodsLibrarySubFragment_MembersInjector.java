/*
 * Injects a HomeGoodsLibrarySubFragment with a HomeGoodsLibraryPresenter, the same presenter type
 * that HomeGoodsLibraryFragment's injector uses. The presenter is fetched inside injectMembers and
 * handed to BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.HomeGoodsLibraryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeGoodsLibrarySubFragment_MembersInjector implements MembersInjector<HomeGoodsLibrarySubFragment> {
  private final Provider<HomeGoodsLibraryPresenter> mPresenterProvider;

  public HomeGoodsLibrarySubFragment_MembersInjector(
      Provider<HomeGoodsLibraryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeGoodsLibrarySubFragment> create(
      Provider<HomeGoodsLibraryPresenter> mPresenterProvider) {
    return new HomeGoodsLibrarySubFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeGoodsLibrarySubFragment instance) {
    // The provider is consulted on each call, so every injection makes its own request for a
    // presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
