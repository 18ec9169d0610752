/*
 * Supplies a DetailHotFragment with a DetailHotPresenter taken from the provider at injection
 * time. The assignment itself goes through BaseInjectFragment_MembersInjector.injectMPresenter.
 * The constructor and create do nothing beyond storing the provider.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.shop.presenter.DetailHotPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailHotFragment_MembersInjector implements MembersInjector<DetailHotFragment> {
  private final Provider<DetailHotPresenter> mPresenterProvider;

  public DetailHotFragment_MembersInjector(Provider<DetailHotPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailHotFragment> create(
      Provider<DetailHotPresenter> mPresenterProvider) {
    return new DetailHotFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailHotFragment instance) {
    // get() runs once per injection, so the presenter is created or looked up only when a fragment
    // is injected.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
