/*
 * Connects a ZhiKuanPaletteListFragment to a ProxyPaletteListPresenter: the injector holds only
 * the presenter provider, and each injectMembers call asks it for a presenter and forwards that
 * presenter with the fragment to BaseInjectFragment_MembersInjector.injectMPresenter, as the
 * blogger, picture and topic list injectors do.
 */
package com.talravel.aidata.base.base_list.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.base.presenter.ProxyPaletteListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhiKuanPaletteListFragment_MembersInjector
    implements MembersInjector<ZhiKuanPaletteListFragment> {
  private final Provider<ProxyPaletteListPresenter> mPresenterProvider;

  public ZhiKuanPaletteListFragment_MembersInjector(
      Provider<ProxyPaletteListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZhiKuanPaletteListFragment> create(
      Provider<ProxyPaletteListPresenter> mPresenterProvider) {
    return new ZhiKuanPaletteListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZhiKuanPaletteListFragment instance) {
    // The provider is queried at this point, once per fragment injected.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
