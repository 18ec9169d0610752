/*
 * Injects a BloggerShowCaseListPresent into a BloggerShowCaseListFragment for Dagger. The provider
 * is saved when the injector is built, and injectMembers resolves it and delegates to
 * BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerShowCaseListPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BloggerShowCaseListFragment_MembersInjector implements
    MembersInjector<BloggerShowCaseListFragment> {
  private final Provider<BloggerShowCaseListPresent> mPresenterProvider;

  public BloggerShowCaseListFragment_MembersInjector(
      Provider<BloggerShowCaseListPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as calling the constructor; the provider is not queried here, so errors in building the
   * presenter appear only during injectMembers.
   */
  public static MembersInjector<BloggerShowCaseListFragment> create(
      Provider<BloggerShowCaseListPresent> mPresenterProvider) {
    return new BloggerShowCaseListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BloggerShowCaseListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
