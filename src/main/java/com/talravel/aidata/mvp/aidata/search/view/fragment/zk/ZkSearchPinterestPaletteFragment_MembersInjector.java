/*
 * Injects a SearchPinterestBoardPresenter into ZkSearchPinterestPaletteFragment. The provider is
 * stored at construction and queried only in injectMembers, whose result goes to the base-fragment
 * injector's injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.search.presenter.SearchPinterestBoardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZkSearchPinterestPaletteFragment_MembersInjector implements MembersInjector<ZkSearchPinterestPaletteFragment> {
  private final Provider<SearchPinterestBoardPresenter> mPresenterProvider;

  public ZkSearchPinterestPaletteFragment_MembersInjector(
      Provider<SearchPinterestBoardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZkSearchPinterestPaletteFragment> create(
      Provider<SearchPinterestBoardPresenter> mPresenterProvider) {
    return new ZkSearchPinterestPaletteFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZkSearchPinterestPaletteFragment instance) {
    // A new get() on each call means repeated injection can hand the fragment a different
    // presenter object, depending on the provider's binding.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
