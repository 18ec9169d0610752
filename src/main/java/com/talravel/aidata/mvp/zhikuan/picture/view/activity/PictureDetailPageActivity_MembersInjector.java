/*
 * Wires a PictureDetailPagePresenter into a PictureDetailPageActivity for Dagger. The injector
 * keeps one Provider. Each injectMembers call reads a presenter from it and passes the pair to
 * BaseInjectActivity_MembersInjector.injectMPresenter, which sets the field. The static create
 * wraps a provider in a new injector.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureDetailPageActivity_MembersInjector
        implements MembersInjector<PictureDetailPageActivity> {
  private final Provider<PictureDetailPagePresenter> mPresenterProvider;

  public PictureDetailPageActivity_MembersInjector(
      Provider<PictureDetailPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PictureDetailPageActivity> create(
      Provider<PictureDetailPagePresenter> mPresenterProvider) {
    return new PictureDetailPageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PictureDetailPageActivity instance) {
    // Whether each activity gets its own presenter is decided by the provider's scope, not here.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
