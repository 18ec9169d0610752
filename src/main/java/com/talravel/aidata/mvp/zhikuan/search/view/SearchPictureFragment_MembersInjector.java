/*
 * Injects a SearchPictureFragment with a SearchPicturePresenter. Unlike the blogger, brand,
 * publish and topic search injectors, it hands the presenter to BaseInjectFragment_MembersInjector
 * instead of the Zk base injector.
 */
package com.talravel.aidata.mvp.zhikuan.search.view;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.search.presenter.SearchPicturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPictureFragment_MembersInjector implements MembersInjector<SearchPictureFragment> {
  private final Provider<SearchPicturePresenter> mPresenterProvider;

  public SearchPictureFragment_MembersInjector(
      Provider<SearchPicturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchPictureFragment> create(
      Provider<SearchPicturePresenter> mPresenterProvider) {
    return new SearchPictureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchPictureFragment instance) {
    // The presenter is resolved at injection time, not when the injector is created, so a failing
    // binding surfaces here.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
