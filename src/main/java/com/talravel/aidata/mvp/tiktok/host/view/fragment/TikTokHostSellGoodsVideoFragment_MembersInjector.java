/*
 * Supplies each TikTokHostSellGoodsVideoFragment it is given with a
 * TikTokHostSellGoodsVideoPresenter, following Dagger's MembersInjector contract and a presenter
 * provider held for the injector's lifetime.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostSellGoodsVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokHostSellGoodsVideoFragment_MembersInjector implements MembersInjector<TikTokHostSellGoodsVideoFragment> {
  private final Provider<TikTokHostSellGoodsVideoPresenter> mPresenterProvider;

  public TikTokHostSellGoodsVideoFragment_MembersInjector(
      Provider<TikTokHostSellGoodsVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TikTokHostSellGoodsVideoFragment> create(
      Provider<TikTokHostSellGoodsVideoPresenter> mPresenterProvider) {
    return new TikTokHostSellGoodsVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokHostSellGoodsVideoFragment instance) {
    // Each call asks the provider for a presenter, so repeated injection may replace the
    // fragment's presenter. The write itself happens in
    // BaseInjectFragment_MembersInjector.injectMPresenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
