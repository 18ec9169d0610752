/*
 * Injects a BloggerPostPresenter into a BloggerPostsFragment for Dagger. The provider is stored at
 * construction, and injectMembers resolves it and delegates to
 * BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerPostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BloggerPostsFragment_MembersInjector implements
    MembersInjector<BloggerPostsFragment> {
  /**
   * Final and set once, so every later injection uses this same provider.
   */
  private final Provider<BloggerPostPresenter> mPresenterProvider;

  public BloggerPostsFragment_MembersInjector(
      Provider<BloggerPostPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BloggerPostsFragment> create(
      Provider<BloggerPostPresenter> mPresenterProvider) {
    return new BloggerPostsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BloggerPostsFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
