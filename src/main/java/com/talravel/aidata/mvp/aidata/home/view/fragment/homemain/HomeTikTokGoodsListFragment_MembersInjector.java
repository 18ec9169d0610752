/*
 * Supplies a ProxyHomeTikTokGoodsBeanPresenter as the presenter of a HomeTikTokGoodsListFragment.
 * The provider stored at construction is read each time injectMembers runs.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyHomeTikTokGoodsBeanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeTikTokGoodsListFragment_MembersInjector implements MembersInjector<HomeTikTokGoodsListFragment> {
  private final Provider<ProxyHomeTikTokGoodsBeanPresenter> mPresenterProvider;

  public HomeTikTokGoodsListFragment_MembersInjector(
      Provider<ProxyHomeTikTokGoodsBeanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeTikTokGoodsListFragment> create(
      Provider<ProxyHomeTikTokGoodsBeanPresenter> mPresenterProvider) {
    return new HomeTikTokGoodsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeTikTokGoodsListFragment instance) {
    // TikTokGoodsListFragment's injector uses the same presenter type. Whether the two fragments
    // get one instance or separate ones depends on the provider each injector was given, not on
    // this code.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
