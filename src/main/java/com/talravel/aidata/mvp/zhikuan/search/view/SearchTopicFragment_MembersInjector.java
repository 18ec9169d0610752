/*
 * Injects a SearchTopicFragment with a SearchTopicPresent through the Zk base injector. The
 * presenter comes from the provider captured when the injector was built.
 */
package com.talravel.aidata.mvp.zhikuan.search.view;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.search.presenter.SearchTopicPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTopicFragment_MembersInjector implements MembersInjector<SearchTopicFragment> {
  private final Provider<SearchTopicPresent> mPresenterProvider;

  public SearchTopicFragment_MembersInjector(
      Provider<SearchTopicPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchTopicFragment> create(
      Provider<SearchTopicPresent> mPresenterProvider) {
    return new SearchTopicFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchTopicFragment instance) {
    // Resolved once per injection; re-injecting the same fragment calls get() again and passes the
    // new result on.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
