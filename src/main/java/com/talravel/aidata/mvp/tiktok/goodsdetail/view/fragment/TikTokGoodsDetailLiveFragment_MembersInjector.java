/*
 * Gives a TikTokGoodsDetailLiveFragment its TiktokGoodsDetailLivePresenter through Dagger. The
 * provider stored at construction is asked for a presenter each time injectMembers runs, and the
 * result goes with the fragment to BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailLivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokGoodsDetailLiveFragment_MembersInjector implements MembersInjector<TikTokGoodsDetailLiveFragment> {
  /**
   * Read only inside injectMembers, so constructing the injector requests no presenter.
   */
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
    // get() runs once per call, so injecting the same fragment twice asks the provider twice.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
