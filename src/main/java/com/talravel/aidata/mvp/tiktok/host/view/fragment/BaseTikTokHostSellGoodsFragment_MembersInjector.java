/*
 * Injects a presenter of type T into a BaseTikTokHostSellGoodsFragment whose adapter type is AD.
 * The provider yields the presenter, which injectMembers forwards to
 * BaseInjectFragment_MembersInjector.injectMPresenter. Only the presenter is supplied, and the
 * adapter is left for the fragment itself to deal with.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.BaseSellGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * AD never appears in the provider or the injection logic; it exists only so the target type
 * matches BaseTikTokHostSellGoodsFragment<T, AD> exactly.
 */
public final class BaseTikTokHostSellGoodsFragment_MembersInjector<T extends BaseSellGoodsPresenter<?>,
    AD extends BaseQuickAdapter<?,?>> implements MembersInjector<BaseTikTokHostSellGoodsFragment<T, AD>> {
  private final Provider<T> mPresenterProvider;

  public BaseTikTokHostSellGoodsFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseSellGoodsPresenter<?>, AD extends BaseQuickAdapter<?,?>> MembersInjector<BaseTikTokHostSellGoodsFragment<T, AD>> create(
      Provider<T> mPresenterProvider) {
    return new BaseTikTokHostSellGoodsFragment_MembersInjector<T, AD>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseTikTokHostSellGoodsFragment<T, AD> instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
