/*
 * Supplies a PictureSimiarPicFragment with its presenter for Dagger. The presenter type is
 * GoodsSimilarPicPresenter from the goods package, not a picture presenter. injectMembers reads
 * one from the stored Provider and passes it to
 * BaseInjectFragment_MembersInjector.injectMPresenter, which sets it. The static create builds the
 * injector.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsSimilarPicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureSimiarPicFragment_MembersInjector
        implements MembersInjector<PictureSimiarPicFragment> {
  private final Provider<GoodsSimilarPicPresenter> mPresenterProvider;

  public PictureSimiarPicFragment_MembersInjector(
      Provider<GoodsSimilarPicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PictureSimiarPicFragment> create(
      Provider<GoodsSimilarPicPresenter> mPresenterProvider) {
    return new PictureSimiarPicFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PictureSimiarPicFragment instance) {
    // Same delegation as the other fragment injector, with the presenter fetched freshly from the
    // provider.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
