/*
 * Supplies a HomeGoodsLibraryAllFragment with its presenter through Dagger's MembersInjector
 * contract. A provider of OptHotTagGoodsPresenter is held from construction, and each
 * injectMembers call draws one presenter from it and passes it to the base fragment injector.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.lib.presenter.OptHotTagGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeGoodsLibraryAllFragment_MembersInjector implements MembersInjector<HomeGoodsLibraryAllFragment> {
  private final Provider<OptHotTagGoodsPresenter> mPresenterProvider;

  public HomeGoodsLibraryAllFragment_MembersInjector(
      Provider<OptHotTagGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Gives the same result as the public constructor, but typed as the MembersInjector interface,
   * so callers depend only on that interface.
   */
  public static MembersInjector<HomeGoodsLibraryAllFragment> create(
      Provider<OptHotTagGoodsPresenter> mPresenterProvider) {
    return new HomeGoodsLibraryAllFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeGoodsLibraryAllFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
