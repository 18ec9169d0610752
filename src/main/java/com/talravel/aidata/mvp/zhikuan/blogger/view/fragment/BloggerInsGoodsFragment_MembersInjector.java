/*
 * Injects a BloggerInsGoodsPresenter into a BloggerInsGoodsFragment for Dagger. The constructor,
 * or create, captures a provider; injectMembers later pulls one presenter from it and passes that,
 * with the fragment, to BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerInsGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BloggerInsGoodsFragment_MembersInjector implements
    MembersInjector<BloggerInsGoodsFragment> {
  private final Provider<BloggerInsGoodsPresenter> mPresenterProvider;

  public BloggerInsGoodsFragment_MembersInjector(
      Provider<BloggerInsGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BloggerInsGoodsFragment> create(
      Provider<BloggerInsGoodsPresenter> mPresenterProvider) {
    return new BloggerInsGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BloggerInsGoodsFragment instance) {
    // get() is called on every injection, so whether fragments share a presenter depends on how
    // that provider is bound.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
