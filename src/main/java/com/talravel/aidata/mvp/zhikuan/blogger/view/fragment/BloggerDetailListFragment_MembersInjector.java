/*
 * Injects a BloggerDetailListPresent into a BloggerDetailListFragment via Dagger, with the same
 * shape as the other fragment injectors. A stored provider is read once per injectMembers call,
 * and the result is handed to the base-fragment injector.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerDetailListPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BloggerDetailListFragment_MembersInjector implements MembersInjector<BloggerDetailListFragment> {
  private final Provider<BloggerDetailListPresent> mPresenterProvider;

  public BloggerDetailListFragment_MembersInjector(
      Provider<BloggerDetailListPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BloggerDetailListFragment> create(
      Provider<BloggerDetailListPresent> mPresenterProvider) {
    return new BloggerDetailListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BloggerDetailListFragment instance) {
    // Repeated calls on the same fragment request a presenter again and pass it on each time.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
