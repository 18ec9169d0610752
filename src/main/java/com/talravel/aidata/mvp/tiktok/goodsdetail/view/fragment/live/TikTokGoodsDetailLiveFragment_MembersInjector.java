/*
 * Supplies a TikTokGoodsDetailLiveFragment with its presenter through Dagger's MembersInjector
 * contract. The presenter provider is stored at construction. Each injectMembers call takes one
 * TiktokGoodsDetailLivePresenter from it and hands the fragment and that presenter to the shared
 * base-fragment injector.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.live;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailLivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokGoodsDetailLiveFragment_MembersInjector implements MembersInjector<TikTokGoodsDetailLiveFragment> {
  private final Provider<TiktokGoodsDetailLivePresenter> mPresenterProvider;

  public TikTokGoodsDetailLiveFragment_MembersInjector(
      Provider<TiktokGoodsDetailLivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TikTokGoodsDetailLiveFragment> create(
      Provider<TiktokGoodsDetailLivePresenter> mPresenterProvider) {
    return new TikTokGoodsDetailLiveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokGoodsDetailLiveFragment instance) {
    // get is called again on every injection, so two fragments, or one fragment injected twice,
    // receive whatever the provider returns each time rather than a presenter held by this
    // injector.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
