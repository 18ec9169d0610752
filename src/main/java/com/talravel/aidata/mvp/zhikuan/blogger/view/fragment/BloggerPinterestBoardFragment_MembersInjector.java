/*
 * Binds a BloggerPinterestBoardPresenter onto a BloggerPinterestBoardFragment under Dagger's
 * MembersInjector contract. The injector holds only a provider. Each injectMembers call asks that
 * provider for a presenter and forwards it, with the fragment, to
 * BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerPinterestBoardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BloggerPinterestBoardFragment_MembersInjector implements
    MembersInjector<BloggerPinterestBoardFragment> {
  private final Provider<BloggerPinterestBoardPresenter> mPresenterProvider;

  public BloggerPinterestBoardFragment_MembersInjector(
      Provider<BloggerPinterestBoardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BloggerPinterestBoardFragment> create(
      Provider<BloggerPinterestBoardPresenter> mPresenterProvider) {
    return new BloggerPinterestBoardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BloggerPinterestBoardFragment instance) {
    // The presenter is resolved before the delegate is called, so if the provider throws, this
    // method never passes the fragment on.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
