/*
 * Sets the presenter of a DetailGoodsFragment by fetching a DetailGoodsPresenter from the stored
 * provider. It passes the presenter to BaseInjectFragment_MembersInjector.injectMPresenter, the
 * fragment-side helper, rather than the activity one. Nothing is fetched until injectMembers runs.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.shop.presenter.DetailGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailGoodsFragment_MembersInjector implements MembersInjector<DetailGoodsFragment> {
  private final Provider<DetailGoodsPresenter> mPresenterProvider;

  public DetailGoodsFragment_MembersInjector(
      Provider<DetailGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailGoodsFragment> create(
      Provider<DetailGoodsPresenter> mPresenterProvider) {
    return new DetailGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailGoodsFragment instance) {
    // A fresh provider lookup on each call means re-injecting the fragment replaces its presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
