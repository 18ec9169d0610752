/*
 * Supplies an InspirationSingleSearchFragment with an InspirationSingleSearchPresenter for Dagger,
 * the same presenter type that InspirationSearchPicFragment gets. create and the constructor both
 * just store the provider. injectMembers later draws a presenter from it and passes it, with the
 * fragment, to the fragment base injector.
 */
package com.talravel.aidata.mvp.goodidea.search.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.goodidea.search.presenter.InspirationSingleSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspirationSingleSearchFragment_MembersInjector implements MembersInjector<InspirationSingleSearchFragment> {
  private final Provider<InspirationSingleSearchPresenter> mPresenterProvider;

  public InspirationSingleSearchFragment_MembersInjector(
      Provider<InspirationSingleSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InspirationSingleSearchFragment> create(
      Provider<InspirationSingleSearchPresenter> mPresenterProvider) {
    return new InspirationSingleSearchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InspirationSingleSearchFragment instance) {
    // The presenter is fetched at injection time, not when the injector is built.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
