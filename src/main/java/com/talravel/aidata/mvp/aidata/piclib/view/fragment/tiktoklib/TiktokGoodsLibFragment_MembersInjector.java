/*
 * Sets up a TiktokGoodsLibFragment with a HomeTiktokGoodsLibraryPresenter. The stored provider is
 * queried once per injectMembers call, and the result is passed, together with the fragment, to
 * the base fragment's injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokGoodsLibraryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokGoodsLibFragment_MembersInjector implements MembersInjector<TiktokGoodsLibFragment> {
  private final Provider<HomeTiktokGoodsLibraryPresenter> mPresenterProvider;

  public TiktokGoodsLibFragment_MembersInjector(
      Provider<HomeTiktokGoodsLibraryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Equivalent to the constructor, but returns the interface type so callers depend only on
   * MembersInjector.
   */
  public static MembersInjector<TiktokGoodsLibFragment> create(
      Provider<HomeTiktokGoodsLibraryPresenter> mPresenterProvider) {
    return new TiktokGoodsLibFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokGoodsLibFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
