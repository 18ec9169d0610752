/*
 * Supplies a TiktokGoodsDetailActivity with its presenter through Dagger: a Provider is held from
 * construction, and each injectMembers call takes one presenter from it and passes it to the base
 * activity's injector.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokGoodsDetailActivity_MembersInjector implements MembersInjector<TiktokGoodsDetailActivity> {
  /**
   * Held for the injector's lifetime, so the presenter is only requested when injection runs.
   */
  private final Provider<TiktokGoodsDetailPresenter> mPresenterProvider;

  public TiktokGoodsDetailActivity_MembersInjector(
      Provider<TiktokGoodsDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokGoodsDetailActivity> create(
      Provider<TiktokGoodsDetailPresenter> mPresenterProvider) {
    return new TiktokGoodsDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokGoodsDetailActivity instance) {
    // The presenter is fetched at call time, so whether instances are shared depends on how the
    // provider's binding is scoped.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
