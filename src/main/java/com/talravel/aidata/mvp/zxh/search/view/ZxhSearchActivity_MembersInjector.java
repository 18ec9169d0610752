/*
 * Gives a ZxhSearchActivity its ZxhSearchPresenter. The provider is captured at construction.
 * injectMembers requests one presenter and delegates the field assignment to the activity-level
 * base injector.
 */
package com.talravel.aidata.mvp.zxh.search.view;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zxh.search.presenter.ZxhSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZxhSearchActivity_MembersInjector implements MembersInjector<ZxhSearchActivity> {
  private final Provider<ZxhSearchPresenter> mPresenterProvider;

  public ZxhSearchActivity_MembersInjector(Provider<ZxhSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZxhSearchActivity> create(
      Provider<ZxhSearchPresenter> mPresenterProvider) {
    return new ZxhSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxhSearchActivity instance) {
    // The provider is consulted on each call, so the presenter the activity gets depends on how
    // the provider is scoped.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
