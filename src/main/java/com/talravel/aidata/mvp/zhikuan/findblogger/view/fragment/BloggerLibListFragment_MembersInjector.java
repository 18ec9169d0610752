/*
 * Gives a BloggerLibListFragment its BloggerLibListPresent. The provider stored at construction is
 * resolved once per injectMembers call, and the result is passed, along with the fragment, to
 * BaseInjectFragment_MembersInjector, which sets the presenter.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findblogger.present.BloggerLibListPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BloggerLibListFragment_MembersInjector implements MembersInjector<BloggerLibListFragment> {
  /**
   * This field is final and set only in the constructor, so one injector always draws from the
   * same provider.
   */
  private final Provider<BloggerLibListPresent> mPresenterProvider;

  public BloggerLibListFragment_MembersInjector(
      Provider<BloggerLibListPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BloggerLibListFragment> create(
      Provider<BloggerLibListPresent> mPresenterProvider) {
    return new BloggerLibListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BloggerLibListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
