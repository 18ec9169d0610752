/*
 * Gives an EBrandDetailActivity a BrandDetailPresenter from the stored provider. The field write
 * goes through injectMPresenter on the activity base injector.
 */
package com.talravel.aidata.mvp.aidata.brand.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.brand.presenter.BrandDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EBrandDetailActivity_MembersInjector implements MembersInjector<EBrandDetailActivity> {
  private final Provider<BrandDetailPresenter> mPresenterProvider;

  public EBrandDetailActivity_MembersInjector(Provider<BrandDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EBrandDetailActivity> create(
      Provider<BrandDetailPresenter> mPresenterProvider) {
    return new EBrandDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EBrandDetailActivity instance) {
    // The presenter is requested when injectMembers runs, not when this injector is built. The
    // provider must be able to build the presenter's dependencies at that moment.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
