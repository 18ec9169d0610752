/*
 * Supplies a BloggerRecommendMonitorPresenter to a BloggerRecommendMonitorFragment for Dagger. The
 * provider given to create or the constructor is kept in a final field and read only inside
 * injectMembers. That method passes the resolved presenter to
 * BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerRecommendMonitorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BloggerRecommendMonitorFragment_MembersInjector implements
    MembersInjector<BloggerRecommendMonitorFragment> {
  private final Provider<BloggerRecommendMonitorPresenter> mPresenterProvider;

  public BloggerRecommendMonitorFragment_MembersInjector(
      Provider<BloggerRecommendMonitorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BloggerRecommendMonitorFragment> create(
      Provider<BloggerRecommendMonitorPresenter> mPresenterProvider) {
    return new BloggerRecommendMonitorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BloggerRecommendMonitorFragment instance) {
    // Injecting the same fragment twice asks the provider twice.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
