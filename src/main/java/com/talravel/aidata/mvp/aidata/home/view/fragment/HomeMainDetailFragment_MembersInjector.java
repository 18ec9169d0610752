/*
 * Supplies a HomeMainDetailFragment with its HomeMainDetailPresenter by reading the stored
 * provider in injectMembers and passing the result, with the fragment, to the base fragment
 * injector's injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMainDetailFragment_MembersInjector implements MembersInjector<HomeMainDetailFragment> {
  private final Provider<HomeMainDetailPresenter> mPresenterProvider;

  public HomeMainDetailFragment_MembersInjector(
      Provider<HomeMainDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeMainDetailFragment> create(
      Provider<HomeMainDetailPresenter> mPresenterProvider) {
    return new HomeMainDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMainDetailFragment instance) {
    // The lookup happens here rather than in the constructor, so the presenter must be resolvable
    // at injection time.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
