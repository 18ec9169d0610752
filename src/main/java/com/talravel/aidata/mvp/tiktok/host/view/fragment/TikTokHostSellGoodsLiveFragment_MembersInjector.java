/*
 * Supplies each TikTokHostSellGoodsLiveFragment it is given with a
 * TikTokHostSellGoodsLivePresenter through Dagger's MembersInjector contract.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostSellGoodsLivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokHostSellGoodsLiveFragment_MembersInjector implements MembersInjector<TikTokHostSellGoodsLiveFragment> {
  private final Provider<TikTokHostSellGoodsLivePresenter> mPresenterProvider;

  public TikTokHostSellGoodsLiveFragment_MembersInjector(
      Provider<TikTokHostSellGoodsLivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * The static factory does the same as the public constructor. It returns the MembersInjector
   * interface type, so callers do not depend on this concrete class.
   */
  public static MembersInjector<TikTokHostSellGoodsLiveFragment> create(
      Provider<TikTokHostSellGoodsLivePresenter> mPresenterProvider) {
    return new TikTokHostSellGoodsLiveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokHostSellGoodsLiveFragment instance) {
    // One provider lookup is made per call, and the result is handed to the base fragment
    // injector, which owns the assignment of the inherited presenter member.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
