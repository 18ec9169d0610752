/*
 * Injects a SearchShopGoodsFragment with a SearchGoodsPresenter, the same presenter type used by
 * SearchGoodsFragment, not a presenter of its own; the provider is stored and read once per
 * injectMembers call.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.taobao;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.search.presenter.SearchGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchShopGoodsFragment_MembersInjector implements MembersInjector<SearchShopGoodsFragment> {
  private final Provider<SearchGoodsPresenter> mPresenterProvider;

  public SearchShopGoodsFragment_MembersInjector(
      Provider<SearchGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchShopGoodsFragment> create(
      Provider<SearchGoodsPresenter> mPresenterProvider) {
    return new SearchShopGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchShopGoodsFragment instance) {
    // The value from get() goes to the base fragment injector, which performs the assignment on
    // the fragment.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
