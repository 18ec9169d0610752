/*
 * Injects a SearchGoodsPresenter into a SearchGoodsFragment: the stored provider is asked for a
 * presenter on each injectMembers call, and the result goes to the base fragment injector's static
 * setter.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.taobao;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.search.presenter.SearchGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchGoodsFragment_MembersInjector implements MembersInjector<SearchGoodsFragment> {
  private final Provider<SearchGoodsPresenter> mPresenterProvider;

  public SearchGoodsFragment_MembersInjector(Provider<SearchGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchGoodsFragment> create(
      Provider<SearchGoodsPresenter> mPresenterProvider) {
    return new SearchGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchGoodsFragment instance) {
    // Calling injectMembers twice asks the provider twice and sets the presenter again.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
