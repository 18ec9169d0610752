/*
 * Supplies each TikTokHostSellGoodsFragment it is given with a TikTokHostSellGoodsPresenter,
 * following Dagger's MembersInjector contract and a presenter provider captured at construction.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostSellGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokHostSellGoodsFragment_MembersInjector implements MembersInjector<TikTokHostSellGoodsFragment> {
  /**
   * The provider is stored without a null check, so a missing binding only appears as a
   * NullPointerException when injectMembers first runs.
   */
  private final Provider<TikTokHostSellGoodsPresenter> mPresenterProvider;

  public TikTokHostSellGoodsFragment_MembersInjector(
      Provider<TikTokHostSellGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TikTokHostSellGoodsFragment> create(
      Provider<TikTokHostSellGoodsPresenter> mPresenterProvider) {
    return new TikTokHostSellGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokHostSellGoodsFragment instance) {
    // The base fragment injector stores the presenter, so this class has no field of its own to
    // set.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
