/*
 * Supplies a FabricShopDetailActivity with its FabricShopDetailPresenter. The presenter is taken
 * from the stored provider only when injectMembers runs. It is then assigned through the common
 * BaseInjectActivity_MembersInjector.injectMPresenter helper, the same route the other shop
 * activities use.
 */
package com.talravel.aidata.mvp.aidata.shop.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.shop.presenter.FabricShopDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FabricShopDetailActivity_MembersInjector implements MembersInjector<FabricShopDetailActivity> {
  private final Provider<FabricShopDetailPresenter> mPresenterProvider;

  public FabricShopDetailActivity_MembersInjector(
      Provider<FabricShopDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FabricShopDetailActivity> create(
      Provider<FabricShopDetailPresenter> mPresenterProvider) {
    return new FabricShopDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FabricShopDetailActivity instance) {
    // One provider lookup per injection, so a second injectMembers call on the same instance swaps
    // in another presenter.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
