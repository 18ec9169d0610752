/*
 * Provides a ZhiKuanPicListFragment with its ProxyPicListPresenter: create or the constructor
 * keeps a presenter provider, and injectMembers draws one presenter from it and passes it along
 * with the fragment to BaseInjectFragment_MembersInjector.injectMPresenter, matching the sibling
 * list-fragment injectors.
 */
package com.talravel.aidata.base.base_list.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.base.presenter.ProxyPicListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhiKuanPicListFragment_MembersInjector
    implements MembersInjector<ZhiKuanPicListFragment> {
  private final Provider<ProxyPicListPresenter> mPresenterProvider;

  public ZhiKuanPicListFragment_MembersInjector(
      Provider<ProxyPicListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZhiKuanPicListFragment> create(
      Provider<ProxyPicListPresenter> mPresenterProvider) {
    return new ZhiKuanPicListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZhiKuanPicListFragment instance) {
    // Each call draws from the provider anew, so repeated injection fetches repeatedly.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
