/*
 * Injects a SearchBrandFragment with a SearchBrandPresent by way of
 * BaseZkInjectFragment_MembersInjector. The presenter comes from the provider held since
 * construction.
 */
package com.talravel.aidata.mvp.zhikuan.search.view;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.search.presenter.SearchBrandPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchBrandFragment_MembersInjector implements MembersInjector<SearchBrandFragment> {
  private final Provider<SearchBrandPresent> mPresenterProvider;

  public SearchBrandFragment_MembersInjector(
      Provider<SearchBrandPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchBrandFragment> create(
      Provider<SearchBrandPresent> mPresenterProvider) {
    return new SearchBrandFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchBrandFragment instance) {
    // Each call asks the provider again, so injecting two fragments with one injector makes two
    // get() calls.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
