/*
 * Wires a TiktokGoodsDetailVideoFragment to a TiktokGoodsDetailVideoPresenter for Dagger. A
 * Provider kept in a final field is queried on each injectMembers call, and the presenter it
 * returns is handed, with the fragment, to BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokGoodsDetailVideoFragment_MembersInjector implements MembersInjector<TiktokGoodsDetailVideoFragment> {
  private final Provider<TiktokGoodsDetailVideoPresenter> mPresenterProvider;

  public TiktokGoodsDetailVideoFragment_MembersInjector(
      Provider<TiktokGoodsDetailVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returning the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<TiktokGoodsDetailVideoFragment> create(
      Provider<TiktokGoodsDetailVideoPresenter> mPresenterProvider) {
    return new TiktokGoodsDetailVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokGoodsDetailVideoFragment instance) {
    // The presenter is fetched at injection time and not cached here, so each call gets whatever
    // the provider yields at that moment.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
