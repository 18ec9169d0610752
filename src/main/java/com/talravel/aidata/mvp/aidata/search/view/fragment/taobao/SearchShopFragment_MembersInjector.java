/*
 * Supplies a SearchShopFragment with a SearchShopPresenter by keeping the given provider and, when
 * injectMembers runs, passing one value from it to the base fragment injector.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.taobao;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.search.presenter.SearchShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchShopFragment_MembersInjector implements MembersInjector<SearchShopFragment> {
  private final Provider<SearchShopPresenter> mPresenterProvider;

  public SearchShopFragment_MembersInjector(Provider<SearchShopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchShopFragment> create(
      Provider<SearchShopPresenter> mPresenterProvider) {
    return new SearchShopFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchShopFragment instance) {
    // The presenter is obtained before the setter is called, so if get() throws, this call leaves
    // the instance untouched.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
