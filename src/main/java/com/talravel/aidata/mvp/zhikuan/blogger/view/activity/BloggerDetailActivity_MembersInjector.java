/*
 * Supplies a BloggerDetailActivity with its BloggerDetailPresent through Dagger's MembersInjector
 * contract. The provider captured at construction is queried only when injectMembers runs, and the
 * presenter it yields is passed to BaseInjectActivity_MembersInjector.injectMPresenter together
 * with the activity.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BloggerDetailActivity_MembersInjector implements MembersInjector<BloggerDetailActivity> {
  /**
   * Kept unresolved until injection, so building this injector creates no presenter.
   */
  private final Provider<BloggerDetailPresent> mPresenterProvider;

  public BloggerDetailActivity_MembersInjector(Provider<BloggerDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BloggerDetailActivity> create(
      Provider<BloggerDetailPresent> mPresenterProvider) {
    return new BloggerDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BloggerDetailActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
