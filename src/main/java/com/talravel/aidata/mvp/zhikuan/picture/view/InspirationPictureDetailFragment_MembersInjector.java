/*
 * Supplies an InspirationPictureDetailFragment with its PictureDetailPresenter. The constructor or
 * create keeps a provider, and each injectMembers call draws one presenter from it. That presenter
 * is passed to the static injectMPresenter of BaseZkInjectFragment_MembersInjector.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspirationPictureDetailFragment_MembersInjector implements MembersInjector<InspirationPictureDetailFragment> {
  private final Provider<PictureDetailPresenter> mPresenterProvider;

  public InspirationPictureDetailFragment_MembersInjector(
      Provider<PictureDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InspirationPictureDetailFragment> create(
      Provider<PictureDetailPresenter> mPresenterProvider) {
    return new InspirationPictureDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InspirationPictureDetailFragment instance) {
    // get() runs on every injection, so whether fragments share one presenter depends on how the
    // provider is bound.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
