/*
 * Dagger members injector for BrandDetailActivity, built through create from a
 * BrandDetailPresenter provider. injectMembers needs no earlier setup and leaves the field write
 * to BaseInjectActivity_MembersInjector.
 */
package com.talravel.aidata.mvp.aidata.brand.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.brand.presenter.BrandDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandDetailActivity_MembersInjector implements MembersInjector<BrandDetailActivity> {
  private final Provider<BrandDetailPresenter> mPresenterProvider;

  public BrandDetailActivity_MembersInjector(Provider<BrandDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandDetailActivity> create(
      Provider<BrandDetailPresenter> mPresenterProvider) {
    return new BrandDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandDetailActivity instance) {
    // The provider is queried at injection time, not in the constructor, so any exception it
    // throws surfaces here rather than in create.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
