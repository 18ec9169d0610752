/*
 * Gives a FindShopFragment its FindShopPresenter. The provider is held from construction, and each
 * injectMembers call resolves it and forwards the result to the base fragment's static
 * injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.findshop.presenter.FindShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindShopFragment_MembersInjector implements MembersInjector<FindShopFragment> {
  private final Provider<FindShopPresenter> mPresenterProvider;

  public FindShopFragment_MembersInjector(Provider<FindShopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindShopFragment> create(
      Provider<FindShopPresenter> mPresenterProvider) {
    return new FindShopFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindShopFragment instance) {
    // Any failure from the provider propagates out of injectMembers, because nothing here catches
    // it.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
