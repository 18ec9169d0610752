/*
 * Injects a PictureDetailFragment with a PictureDetailPresenter, the same presenter type the
 * inspiration detail fragment receives. On each injectMembers call it draws one presenter from the
 * stored provider and hands it to BaseZkInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureDetailFragment_MembersInjector implements MembersInjector<PictureDetailFragment> {
  /**
   * Kept unresolved until injection, so a presenter is obtained only when a fragment is actually
   * being injected.
   */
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
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
