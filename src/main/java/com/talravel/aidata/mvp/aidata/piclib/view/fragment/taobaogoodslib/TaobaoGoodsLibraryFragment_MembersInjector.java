/*
 * Wires a HomeGoodsLibraryPresenter into a TaobaoGoodsLibraryFragment. The stored provider is
 * asked for a presenter each time injectMembers runs, and that presenter goes to the shared
 * base-fragment injector rather than being set here.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaobaoGoodsLibraryFragment_MembersInjector implements MembersInjector<TaobaoGoodsLibraryFragment> {
  private final Provider<HomeGoodsLibraryPresenter> mPresenterProvider;

  public TaobaoGoodsLibraryFragment_MembersInjector(
      Provider<HomeGoodsLibraryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaobaoGoodsLibraryFragment> create(
      Provider<HomeGoodsLibraryPresenter> mPresenterProvider) {
    return new TaobaoGoodsLibraryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaobaoGoodsLibraryFragment instance) {
    // Calling injectMembers twice on the same fragment asks the provider again rather than reusing
    // the first result.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
