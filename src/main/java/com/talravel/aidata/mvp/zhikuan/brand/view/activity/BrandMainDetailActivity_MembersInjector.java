/*
 * Supplies a BrandMainDetailActivity with its BrandMainDetailPresent. create or the constructor
 * stores a provider, and injectMembers later asks it for a presenter and hands the assignment to
 * the shared base activity injector.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.brand.present.BrandMainDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandMainDetailActivity_MembersInjector implements MembersInjector<BrandMainDetailActivity> {
  private final Provider<BrandMainDetailPresent> mPresenterProvider;

  public BrandMainDetailActivity_MembersInjector(
      Provider<BrandMainDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandMainDetailActivity> create(
      Provider<BrandMainDetailPresent> mPresenterProvider) {
    return new BrandMainDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandMainDetailActivity instance) {
    // Each call fetches from the provider again, so whether two injected activities share one
    // presenter depends on how that provider is bound.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
