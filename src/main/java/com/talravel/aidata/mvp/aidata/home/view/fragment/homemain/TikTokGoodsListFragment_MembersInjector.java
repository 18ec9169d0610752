/*
 * Gives a TikTokGoodsListFragment a ProxyHomeTikTokGoodsBeanPresenter as its presenter. This is
 * the same presenter type used for HomeTikTokGoodsListFragment, held here through its own stored
 * provider.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyHomeTikTokGoodsBeanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokGoodsListFragment_MembersInjector implements MembersInjector<TikTokGoodsListFragment> {
  private final Provider<ProxyHomeTikTokGoodsBeanPresenter> mPresenterProvider;

  public TikTokGoodsListFragment_MembersInjector(
      Provider<ProxyHomeTikTokGoodsBeanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TikTokGoodsListFragment> create(
      Provider<ProxyHomeTikTokGoodsBeanPresenter> mPresenterProvider) {
    return new TikTokGoodsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokGoodsListFragment instance) {
    // The provider's get() is called on each injection, and the result goes into the base type's
    // presenter field through that type's static helper.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
