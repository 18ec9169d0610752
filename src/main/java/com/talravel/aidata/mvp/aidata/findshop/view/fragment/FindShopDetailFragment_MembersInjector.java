/*
 * Injects a FindShopDetailPresenter into a FindShopDetailFragment. injectMembers asks the stored
 * provider for a presenter and passes it to the base fragment's static injectMPresenter, so the
 * field assignment lives in that shared helper.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.findshop.presenter.FindShopDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindShopDetailFragment_MembersInjector implements MembersInjector<FindShopDetailFragment> {
  private final Provider<FindShopDetailPresenter> mPresenterProvider;

  public FindShopDetailFragment_MembersInjector(
      Provider<FindShopDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindShopDetailFragment> create(
      Provider<FindShopDetailPresenter> mPresenterProvider) {
    return new FindShopDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindShopDetailFragment instance) {
    // The provider is called per injection. Injecting the same fragment twice requests a second
    // presenter and passes it on as well.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
