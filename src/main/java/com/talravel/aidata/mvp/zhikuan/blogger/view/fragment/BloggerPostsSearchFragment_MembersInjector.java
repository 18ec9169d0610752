/*
 * Provides Dagger member injection for BloggerPostsSearchFragment. A BloggerPostsSearchPresenter
 * provider is captured through create or the constructor, and injectMembers gets a presenter from
 * it and hands the fragment and presenter to BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerPostsSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BloggerPostsSearchFragment_MembersInjector implements
    MembersInjector<BloggerPostsSearchFragment> {
  private final Provider<BloggerPostsSearchPresenter> mPresenterProvider;

  /**
   * Stores the provider without calling it, so building this injector creates no presenter.
   */
  public BloggerPostsSearchFragment_MembersInjector(
      Provider<BloggerPostsSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BloggerPostsSearchFragment> create(
      Provider<BloggerPostsSearchPresenter> mPresenterProvider) {
    return new BloggerPostsSearchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BloggerPostsSearchFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
