/*
 * Injects a SearchTopicPresent into ZkSearchTopicFragment. Each injectMembers call takes a
 * presenter from the stored provider and passes it to the base-fragment injector's
 * injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.search.presenter.SearchTopicPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZkSearchTopicFragment_MembersInjector implements MembersInjector<ZkSearchTopicFragment> {
  private final Provider<SearchTopicPresent> mPresenterProvider;

  public ZkSearchTopicFragment_MembersInjector(
      Provider<SearchTopicPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZkSearchTopicFragment> create(
      Provider<SearchTopicPresent> mPresenterProvider) {
    return new ZkSearchTopicFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZkSearchTopicFragment instance) {
    // Presenter lookup happens per call, so no presenter is cached between injections in this
    // class.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
