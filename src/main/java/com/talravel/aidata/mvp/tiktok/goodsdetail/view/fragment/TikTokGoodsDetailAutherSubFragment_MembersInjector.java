/*
 * Wires a TikTokGoodsDetailAutherSubFragment to a TiktokGoodsDetailAutherPresenter with Dagger:
 * the constructor stores a Provider, and injectMembers takes one presenter from it and hands it to
 * the base fragment injector.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailAutherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokGoodsDetailAutherSubFragment_MembersInjector implements MembersInjector<TikTokGoodsDetailAutherSubFragment> {
  /**
   * Final and set once in the constructor; a null provider would fail only when injectMembers
   * calls get.
   */
  private final Provider<TiktokGoodsDetailAutherPresenter> mPresenterProvider;

  public TikTokGoodsDetailAutherSubFragment_MembersInjector(
      Provider<TiktokGoodsDetailAutherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TikTokGoodsDetailAutherSubFragment> create(
      Provider<TiktokGoodsDetailAutherPresenter> mPresenterProvider) {
    return new TikTokGoodsDetailAutherSubFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokGoodsDetailAutherSubFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
