/*
 * Gives each TikTokGoodsDetailSubFragment a TiktokGoodsDetailSubPresenter via Dagger: a Provider
 * is stored at construction, and its result is forwarded to the base fragment injector whenever
 * injectMembers runs.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailSubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokGoodsDetailSubFragment_MembersInjector implements MembersInjector<TikTokGoodsDetailSubFragment> {
  private final Provider<TiktokGoodsDetailSubPresenter> mPresenterProvider;

  public TikTokGoodsDetailSubFragment_MembersInjector(
      Provider<TiktokGoodsDetailSubPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equal to the constructor; both produce an injector bound to the given provider.
   */
  public static MembersInjector<TikTokGoodsDetailSubFragment> create(
      Provider<TiktokGoodsDetailSubPresenter> mPresenterProvider) {
    return new TikTokGoodsDetailSubFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokGoodsDetailSubFragment instance) {
    // One provider lookup per call, so repeated injection repeats the lookup.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
