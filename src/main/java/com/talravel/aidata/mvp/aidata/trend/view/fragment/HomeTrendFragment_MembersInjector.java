/*
 * Hands HomeTrendFragment its HomeTrendPresenter. The constructor or create keeps a provider, and
 * injectMembers resolves it at call time and routes the presenter through the base fragment
 * injector.
 */
package com.talravel.aidata.mvp.aidata.trend.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.trend.presenter.HomeTrendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeTrendFragment_MembersInjector implements MembersInjector<HomeTrendFragment> {
  private final Provider<HomeTrendPresenter> mPresenterProvider;

  public HomeTrendFragment_MembersInjector(Provider<HomeTrendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeTrendFragment> create(
      Provider<HomeTrendPresenter> mPresenterProvider) {
    return new HomeTrendFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Resolving the provider here rather than in the constructor defers the presenter lookup until a
   * fragment instance is actually being injected.
   */
  @Override
  public void injectMembers(HomeTrendFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
