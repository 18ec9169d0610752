/*
 * Gives a TiktokShopDetailLiveFragment its TiktokShopDetailLivePresenter. The injector is built
 * around a presenter provider, and injectMembers takes a presenter from that provider and passes
 * it to the base-fragment helper, which fills the presenter member inherited from the base
 * fragment.
 */
package com.talravel.aidata.mvp.tiktok.shop.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.shop.persenter.TiktokShopDetailLivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokShopDetailLiveFragment_MembersInjector implements MembersInjector<TiktokShopDetailLiveFragment> {
  private final Provider<TiktokShopDetailLivePresenter> mPresenterProvider;

  public TiktokShopDetailLiveFragment_MembersInjector(
      Provider<TiktokShopDetailLivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokShopDetailLiveFragment> create(
      Provider<TiktokShopDetailLivePresenter> mPresenterProvider) {
    return new TiktokShopDetailLiveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokShopDetailLiveFragment instance) {
    // The provider is consulted once per call, so each injected fragment gets whatever the
    // provider returns at that moment.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
