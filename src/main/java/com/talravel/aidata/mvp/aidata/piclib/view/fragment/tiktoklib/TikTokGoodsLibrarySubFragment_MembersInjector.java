/*
 * Provides a TikTokGoodsLibrarySubFragment with a HomeTiktokLibraryDetailPresenter through
 * Dagger's MembersInjector. The provider given at construction is stored, and every injectMembers
 * call resolves a presenter from it and hands it on to BaseInjectFragment_MembersInjector.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokLibraryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokGoodsLibrarySubFragment_MembersInjector implements MembersInjector<TikTokGoodsLibrarySubFragment> {
  /**
   * The constructor only stores this provider, so it is not queried until a fragment is injected.
   */
  private final Provider<HomeTiktokLibraryDetailPresenter> mPresenterProvider;

  public TikTokGoodsLibrarySubFragment_MembersInjector(
      Provider<HomeTiktokLibraryDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TikTokGoodsLibrarySubFragment> create(
      Provider<HomeTiktokLibraryDetailPresenter> mPresenterProvider) {
    return new TikTokGoodsLibrarySubFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokGoodsLibrarySubFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
