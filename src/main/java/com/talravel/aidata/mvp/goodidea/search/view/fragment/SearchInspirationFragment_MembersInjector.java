/*
 * Gives a SearchInspirationFragment its SearchInspirationPresenter for Dagger. The provider is
 * stored when the injector is built, and injectMembers fetches one presenter from it per call and
 * passes both objects to the shared fragment base injector.
 */
package com.talravel.aidata.mvp.goodidea.search.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.goodidea.search.presenter.SearchInspirationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchInspirationFragment_MembersInjector implements MembersInjector<SearchInspirationFragment> {
  private final Provider<SearchInspirationPresenter> mPresenterProvider;

  public SearchInspirationFragment_MembersInjector(
      Provider<SearchInspirationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchInspirationFragment> create(
      Provider<SearchInspirationPresenter> mPresenterProvider) {
    return new SearchInspirationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchInspirationFragment instance) {
    // Nothing is cached here, so each injection asks the provider again.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
