/*
 * Injects a TiktokShopDetailGoodsSubFragment with a ShopDetailGoodsSubPresenter. The injector
 * keeps only the presenter provider given to create, and each injectMembers call takes a presenter
 * from it and passes it to the shared base-fragment helper, which fills the inherited presenter
 * member.
 */
package com.talravel.aidata.mvp.tiktok.shop.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.shop.persenter.ShopDetailGoodsSubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokShopDetailGoodsSubFragment_MembersInjector implements MembersInjector<TiktokShopDetailGoodsSubFragment> {
  private final Provider<ShopDetailGoodsSubPresenter> mPresenterProvider;

  public TiktokShopDetailGoodsSubFragment_MembersInjector(
      Provider<ShopDetailGoodsSubPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokShopDetailGoodsSubFragment> create(
      Provider<ShopDetailGoodsSubPresenter> mPresenterProvider) {
    return new TiktokShopDetailGoodsSubFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokShopDetailGoodsSubFragment instance) {
    // Whether this yields a new or a shared presenter depends on how the provider is bound, not on
    // this class.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
