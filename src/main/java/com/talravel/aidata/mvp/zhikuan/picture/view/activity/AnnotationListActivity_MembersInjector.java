/*
 * Injects an AnnotationListPresenter into an AnnotationListActivity for Dagger. It holds only a
 * Provider. injectMembers reads a presenter from it and delegates the assignment to
 * BaseInjectActivity_MembersInjector.injectMPresenter, so the field it sets is handled by that
 * shared helper. The static create builds the injector.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.picture.presenter.AnnotationListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnotationListActivity_MembersInjector
        implements MembersInjector<AnnotationListActivity> {
  private final Provider<AnnotationListPresenter> mPresenterProvider;

  public AnnotationListActivity_MembersInjector(
      Provider<AnnotationListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnnotationListActivity> create(
      Provider<AnnotationListPresenter> mPresenterProvider) {
    return new AnnotationListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnnotationListActivity instance) {
    // Fetches the presenter at injection time rather than when the injector is built.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
