/*
 * Injects a SearchPublishFragment with a SearchPublishPresent. Each injectMembers call takes one
 * presenter from the stored provider and passes it to
 * BaseZkInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.search.view;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.search.presenter.SearchPublishPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPublishFragment_MembersInjector implements MembersInjector<SearchPublishFragment> {
  private final Provider<SearchPublishPresent> mPresenterProvider;

  public SearchPublishFragment_MembersInjector(
      Provider<SearchPublishPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same result as calling the constructor; it exists so callers can obtain the injector through a
   * static method.
   */
  public static MembersInjector<SearchPublishFragment> create(
      Provider<SearchPublishPresent> mPresenterProvider) {
    return new SearchPublishFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchPublishFragment instance) {
    // Provider lookup and hand-off happen together, so the fragment only receives a presenter if
    // get() succeeds.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
