/*
 * Fills a ZkSearchBloggerFragment's presenter with a SearchBloggerPresenter taken from a different
 * package, writing it through the base fragment's setter, so this class holds nothing but the
 * provider.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.search.presenter.SearchBloggerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZkSearchBloggerFragment_MembersInjector implements MembersInjector<ZkSearchBloggerFragment> {
  private final Provider<SearchBloggerPresenter> mPresenterProvider;

  public ZkSearchBloggerFragment_MembersInjector(
      Provider<SearchBloggerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZkSearchBloggerFragment> create(
      Provider<SearchBloggerPresenter> mPresenterProvider) {
    return new ZkSearchBloggerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZkSearchBloggerFragment instance) {
    // Each call asks the provider again, so injecting the same fragment twice replaces its
    // presenter with whatever the provider returns at that time.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
