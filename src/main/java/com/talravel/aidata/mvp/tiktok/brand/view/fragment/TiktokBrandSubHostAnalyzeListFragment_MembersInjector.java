/*
 * Dagger members injector for the brand host-analysis list fragment; unlike the other brand
 * fragment injectors here it is bound to ShopDetailHostSubPresenter from the shop package, fetched
 * from the provider and passed to the base-fragment injector.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.shop.persenter.ShopDetailHostSubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokBrandSubHostAnalyzeListFragment_MembersInjector implements MembersInjector<TiktokBrandSubHostAnalyzeListFragment> {
  /**
   * Changing this presenter type means changing this field, the constructor and create together.
   */
  private final Provider<ShopDetailHostSubPresenter> mPresenterProvider;

  public TiktokBrandSubHostAnalyzeListFragment_MembersInjector(
      Provider<ShopDetailHostSubPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokBrandSubHostAnalyzeListFragment> create(
      Provider<ShopDetailHostSubPresenter> mPresenterProvider) {
    return new TiktokBrandSubHostAnalyzeListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokBrandSubHostAnalyzeListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
