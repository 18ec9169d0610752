/*
 * Supplies a HomeTikTokGoodsLibrarySubFragment with its HomeTiktokLibraryDetailPresenter for
 * Dagger member injection. create wraps a provider, and each injectMembers call takes one
 * presenter from that provider and passes it, with the fragment, to the shared base-fragment
 * injector.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokLibraryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeTikTokGoodsLibrarySubFragment_MembersInjector implements MembersInjector<HomeTikTokGoodsLibrarySubFragment> {
  /**
   * Held for the injector's lifetime and read only when injectMembers runs, so no presenter is
   * obtained at construction.
   */
  private final Provider<HomeTiktokLibraryDetailPresenter> mPresenterProvider;

  public HomeTikTokGoodsLibrarySubFragment_MembersInjector(
      Provider<HomeTiktokLibraryDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeTikTokGoodsLibrarySubFragment> create(
      Provider<HomeTiktokLibraryDetailPresenter> mPresenterProvider) {
    return new HomeTikTokGoodsLibrarySubFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeTikTokGoodsLibrarySubFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
