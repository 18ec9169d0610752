/*
 * Gives a TaobaoGoodsLibraryNewImageFragment its TaobaoNewImageGalleryPresenter. The injector
 * holds one provider, and injectMembers pulls a presenter from it and forwards it with the
 * fragment to BaseInjectFragment_MembersInjector. How the presenter is stored is therefore decided
 * by the base fragment's injector.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.piclib.presenter.TaobaoNewImageGalleryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaobaoGoodsLibraryNewImageFragment_MembersInjector implements MembersInjector<TaobaoGoodsLibraryNewImageFragment> {
  private final Provider<TaobaoNewImageGalleryPresenter> mPresenterProvider;

  public TaobaoGoodsLibraryNewImageFragment_MembersInjector(
      Provider<TaobaoNewImageGalleryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Gives the same result as the public constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<TaobaoGoodsLibraryNewImageFragment> create(
      Provider<TaobaoNewImageGalleryPresenter> mPresenterProvider) {
    return new TaobaoGoodsLibraryNewImageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaobaoGoodsLibraryNewImageFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
