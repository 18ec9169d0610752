/*
 * Supplies TotalSearchFragment with its TotalSearchPresenter. It keeps a provider, and each
 * injectMembers call takes a presenter from it and passes it to the shared base-fragment injector.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.search.presenter.TotalSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TotalSearchFragment_MembersInjector implements MembersInjector<TotalSearchFragment> {
  private final Provider<TotalSearchPresenter> mPresenterProvider;

  public TotalSearchFragment_MembersInjector(Provider<TotalSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TotalSearchFragment> create(
      Provider<TotalSearchPresenter> mPresenterProvider) {
    return new TotalSearchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TotalSearchFragment instance) {
    // The provider is asked on every call rather than once in the constructor. Whether two
    // fragments share a presenter therefore depends on how that provider is bound.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
