/*
 * Hands a HomeGoodsLibraryDetailFragment its HomeGoodsLibraryDetailPresenter through Dagger's
 * MembersInjector contract. The provider passed in at construction is kept, then read once on
 * every injectMembers call.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeGoodsLibraryDetailFragment_MembersInjector implements MembersInjector<HomeGoodsLibraryDetailFragment> {
  private final Provider<HomeGoodsLibraryDetailPresenter> mPresenterProvider;

  public HomeGoodsLibraryDetailFragment_MembersInjector(
      Provider<HomeGoodsLibraryDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeGoodsLibraryDetailFragment> create(
      Provider<HomeGoodsLibraryDetailPresenter> mPresenterProvider) {
    return new HomeGoodsLibraryDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeGoodsLibraryDetailFragment instance) {
    // The presenter is fetched only now, at injection time, so the scope of the provider's binding
    // decides whether fragments share one instance.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
