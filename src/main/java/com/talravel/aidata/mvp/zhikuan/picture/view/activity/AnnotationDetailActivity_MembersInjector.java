/*
 * Puts a presenter into an AnnotationDetailActivity for Dagger. injectMembers takes an
 * AnnotationDetailPresenter from the stored provider and hands it, together with the activity, to
 * BaseInjectActivity_MembersInjector.injectMPresenter, which does the field assignment. The static
 * create wraps a provider in a new injector.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.picture.presenter.AnnotationDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnotationDetailActivity_MembersInjector
        implements MembersInjector<AnnotationDetailActivity> {
  private final Provider<AnnotationDetailPresenter> mPresenterProvider;

  public AnnotationDetailActivity_MembersInjector(
      Provider<AnnotationDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnnotationDetailActivity> create(
      Provider<AnnotationDetailPresenter> mPresenterProvider) {
    return new AnnotationDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnnotationDetailActivity instance) {
    // Each call asks the provider again, so injecting twice can replace the presenter, depending
    // on the provider's scope.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
