/*
 * Injects a SearchBloggerFragment with a SearchBloggerPresenter. injectMembers pulls one presenter
 * from the stored provider and passes the fragment and presenter together to the Zk base fragment
 * injector.
 */
package com.talravel.aidata.mvp.zhikuan.search.view;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.search.presenter.SearchBloggerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchBloggerFragment_MembersInjector implements MembersInjector<SearchBloggerFragment> {
  private final Provider<SearchBloggerPresenter> mPresenterProvider;

  public SearchBloggerFragment_MembersInjector(
      Provider<SearchBloggerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchBloggerFragment> create(
      Provider<SearchBloggerPresenter> mPresenterProvider) {
    return new SearchBloggerFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Must run before the fragment relies on its presenter, since this is the only method here that
   * supplies one.
   */
  @Override
  public void injectMembers(SearchBloggerFragment instance) {
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
