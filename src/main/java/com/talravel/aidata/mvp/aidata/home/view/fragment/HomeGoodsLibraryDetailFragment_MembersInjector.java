/*
 * Injects a HomeGoodsLibraryDetailFragment with its HomeGoodsLibraryDetailPresenter. create keeps
 * the presenter provider, and injectMembers fetches one presenter and passes it with the fragment
 * to BaseInjectFragment_MembersInjector.injectMPresenter, the same base-fragment route used by the
 * other fragment injectors in this document.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.HomeGoodsLibraryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeGoodsLibraryDetailFragment_MembersInjector implements MembersInjector<HomeGoodsLibraryDetailFragment> {
  private final Provider<HomeGoodsLibraryDetailPresenter> mPresenterProvider;

  public HomeGoodsLibraryDetailFragment_MembersInjector(
      Provider<HomeGoodsLibraryDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeGoodsLibraryDetailFragment> create(
      Provider<HomeGoodsLibraryDetailPresenter> mPresenterProvider) {
    return new HomeGoodsLibraryDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeGoodsLibraryDetailFragment instance) {
    // A fresh request to the provider happens on every call, so repeated injection asks for a
    // presenter each time.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
