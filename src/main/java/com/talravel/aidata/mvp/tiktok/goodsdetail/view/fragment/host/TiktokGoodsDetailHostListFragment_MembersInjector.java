/*
 * Gives a TiktokGoodsDetailHostListFragment its TiktokGoodsDetailHostListPresenter through Dagger:
 * it keeps a Provider from construction and passes the presenter that provider returns to the base
 * fragment injector on every injectMembers call.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.host;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailHostListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokGoodsDetailHostListFragment_MembersInjector implements MembersInjector<TiktokGoodsDetailHostListFragment> {
  /**
   * Set once in the constructor and never reassigned, since the field is final.
   */
  private final Provider<TiktokGoodsDetailHostListPresenter> mPresenterProvider;

  public TiktokGoodsDetailHostListFragment_MembersInjector(
      Provider<TiktokGoodsDetailHostListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokGoodsDetailHostListFragment> create(
      Provider<TiktokGoodsDetailHostListPresenter> mPresenterProvider) {
    return new TiktokGoodsDetailHostListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokGoodsDetailHostListFragment instance) {
    // Each call makes one provider lookup.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
