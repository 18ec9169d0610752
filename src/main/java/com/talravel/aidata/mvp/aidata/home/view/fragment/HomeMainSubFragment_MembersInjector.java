/*
 * Hands a HomeMainSubFragment a HomeMainPresenter. create wraps the provider, and injectMembers
 * fetches a presenter and routes it through BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMainSubFragment_MembersInjector implements MembersInjector<HomeMainSubFragment> {
  private final Provider<HomeMainPresenter> mPresenterProvider;

  public HomeMainSubFragment_MembersInjector(Provider<HomeMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeMainSubFragment> create(
      Provider<HomeMainPresenter> mPresenterProvider) {
    return new HomeMainSubFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMainSubFragment instance) {
    // Every call requests a presenter from the provider again; none is kept by this injector.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
