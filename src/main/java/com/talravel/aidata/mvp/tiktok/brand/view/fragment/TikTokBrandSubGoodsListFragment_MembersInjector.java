/*
 * Dagger members injector for the brand goods-list fragment, supplying its presenter from a stored
 * provider through the base-fragment injector whenever injectMembers is called.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.brand.presenter.TikTokBrandSubGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokBrandSubGoodsListFragment_MembersInjector implements MembersInjector<TikTokBrandSubGoodsListFragment> {
  /**
   * Held for the injector's lifetime; get() is called on it once per injected fragment.
   */
  private final Provider<TikTokBrandSubGoodsPresenter> mPresenterProvider;

  public TikTokBrandSubGoodsListFragment_MembersInjector(
      Provider<TikTokBrandSubGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TikTokBrandSubGoodsListFragment> create(
      Provider<TikTokBrandSubGoodsPresenter> mPresenterProvider) {
    return new TikTokBrandSubGoodsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokBrandSubGoodsListFragment instance) {
    // The presenter is fetched at injection time rather than at construction, so creating the
    // injector asks the provider for nothing.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
