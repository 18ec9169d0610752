/*
 * Injects a PictureDetailPresenter into a PictureDetailFragment for Dagger. Unlike the activity
 * injectors, it routes through BaseInjectFragment_MembersInjector.injectMPresenter, which performs
 * the assignment. injectMembers reads the presenter from the stored Provider at call time, and the
 * static create builds the injector.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureDetailFragment_MembersInjector
        implements MembersInjector<PictureDetailFragment> {
  private final Provider<PictureDetailPresenter> mPresenterProvider;

  public PictureDetailFragment_MembersInjector(
      Provider<PictureDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PictureDetailFragment> create(
      Provider<PictureDetailPresenter> mPresenterProvider) {
    return new PictureDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PictureDetailFragment instance) {
    // The fragment's base injector sets the field; the presenter is requested from the provider on
    // each call.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
