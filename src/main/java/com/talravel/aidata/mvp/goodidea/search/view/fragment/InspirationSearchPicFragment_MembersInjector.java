/*
 * Hands an InspirationSearchPicFragment its presenter for Dagger. The presenter type is
 * InspirationSingleSearchPresenter, the same one InspirationSingleSearchFragment receives. The
 * provider is stored once, and each injectMembers call takes one presenter from it and hands the
 * assignment to the shared fragment base injector.
 */
package com.talravel.aidata.mvp.goodidea.search.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.goodidea.search.presenter.InspirationSingleSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspirationSearchPicFragment_MembersInjector implements MembersInjector<InspirationSearchPicFragment> {
  private final Provider<InspirationSingleSearchPresenter> mPresenterProvider;

  public InspirationSearchPicFragment_MembersInjector(
      Provider<InspirationSingleSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InspirationSearchPicFragment> create(
      Provider<InspirationSingleSearchPresenter> mPresenterProvider) {
    return new InspirationSearchPicFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InspirationSearchPicFragment instance) {
    // get() runs on each call, before the base injector is reached.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
