/*
 * Supplies a TiktokShopDetailActivity with its presenter. create wraps a presenter provider, and
 * injectMembers takes one presenter from that provider and hands it to the base activity's
 * injector helper, which fills the presenter member the activity inherits.
 */
package com.talravel.aidata.mvp.tiktok.shop.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.tiktok.shop.persenter.TiktokShopDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokShopDetailActivity_MembersInjector implements MembersInjector<TiktokShopDetailActivity> {
  private final Provider<TiktokShopDetailPresenter> mPresenterProvider;

  public TiktokShopDetailActivity_MembersInjector(
      Provider<TiktokShopDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokShopDetailActivity> create(
      Provider<TiktokShopDetailPresenter> mPresenterProvider) {
    return new TiktokShopDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokShopDetailActivity instance) {
    // The provider is asked again on every call, so injecting the same activity twice requests a
    // second presenter rather than reusing the first.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
