/*
 * Injects a PictureSimiarPicFragment with a GoodsSimilarPicPresenter taken from the goods package.
 * Unlike the other picture injectors, it routes the presenter through
 * BaseInjectFragment_MembersInjector rather than the Zk variant.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsSimilarPicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureSimiarPicFragment_MembersInjector implements MembersInjector<PictureSimiarPicFragment> {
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
    // One provider call per injection; this class keeps no reference to the presenter it hands
    // over.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
