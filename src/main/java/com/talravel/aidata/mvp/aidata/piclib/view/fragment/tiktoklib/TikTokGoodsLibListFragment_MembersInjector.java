/*
 * Injects a TikTokGoodsLibListFragment with a ProxyHomeTikTokGoodsBeanPresenter. Construction
 * keeps the provider, and injectMembers, given the fragment, takes one presenter from it and
 * routes both to the base fragment injector's injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyHomeTikTokGoodsBeanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokGoodsLibListFragment_MembersInjector implements MembersInjector<TikTokGoodsLibListFragment> {
  private final Provider<ProxyHomeTikTokGoodsBeanPresenter> mPresenterProvider;

  public TikTokGoodsLibListFragment_MembersInjector(
      Provider<ProxyHomeTikTokGoodsBeanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TikTokGoodsLibListFragment> create(
      Provider<ProxyHomeTikTokGoodsBeanPresenter> mPresenterProvider) {
    return new TikTokGoodsLibListFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Makes nothing besides the single delegated call, so no other member of the fragment is set by
   * this injector.
   */
  @Override
  public void injectMembers(TikTokGoodsLibListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
