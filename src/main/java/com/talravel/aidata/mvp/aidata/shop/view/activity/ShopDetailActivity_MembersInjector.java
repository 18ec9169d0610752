/*
 * Gives a ShopDetailActivity its ShopDetailPresenter. The provider is held until injectMembers,
 * which fetches one presenter and hands it, with the activity, to
 * BaseInjectActivity_MembersInjector.injectMPresenter for assignment.
 */
package com.talravel.aidata.mvp.aidata.shop.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopDetailActivity_MembersInjector implements MembersInjector<ShopDetailActivity> {
  private final Provider<ShopDetailPresenter> mPresenterProvider;

  public ShopDetailActivity_MembersInjector(Provider<ShopDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopDetailActivity> create(
      Provider<ShopDetailPresenter> mPresenterProvider) {
    return new ShopDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopDetailActivity instance) {
    // Each injection calls get() again, so the presenter an activity ends up with is whatever the
    // provider returns at that moment.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
