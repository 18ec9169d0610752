/*
 * Provides a BloggerDetailFragment with its BloggerDetailPresent by keeping a provider. On
 * injectMembers it sends the resolved presenter to BaseZkInjectFragment_MembersInjector rather
 * than the BaseInjectFragment injector the other fragments use.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BloggerDetailFragment_MembersInjector implements MembersInjector<BloggerDetailFragment> {
  private final Provider<BloggerDetailPresent> mPresenterProvider;

  public BloggerDetailFragment_MembersInjector(
      Provider<BloggerDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BloggerDetailFragment> create(
      Provider<BloggerDetailPresent> mPresenterProvider) {
    return new BloggerDetailFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Because the hand-off goes through the Zk base injector, this fragment must be of a type that
   * injector's injectMPresenter accepts.
   */
  @Override
  public void injectMembers(BloggerDetailFragment instance) {
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
