/*
 * Gives a TiktokShopDetailVideoFragment its TiktokShopDetailVideoPresenter. The injector holds the
 * presenter provider passed to create, and each injectMembers call takes one presenter from it and
 * hands it to the base-fragment helper, which fills the inherited presenter member.
 */
package com.talravel.aidata.mvp.tiktok.shop.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.shop.persenter.TiktokShopDetailVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokShopDetailVideoFragment_MembersInjector implements MembersInjector<TiktokShopDetailVideoFragment> {
  private final Provider<TiktokShopDetailVideoPresenter> mPresenterProvider;

  public TiktokShopDetailVideoFragment_MembersInjector(
      Provider<TiktokShopDetailVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokShopDetailVideoFragment> create(
      Provider<TiktokShopDetailVideoPresenter> mPresenterProvider) {
    return new TiktokShopDetailVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokShopDetailVideoFragment instance) {
    // Because the presenter is requested here rather than in the constructor, building the
    // injector never touches the provider.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
