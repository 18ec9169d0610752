/*
 * Sets the presenter of an EBrandDetailFragment to an EBrandDetailPresenter. This presenter type
 * differs from the BrandDetailPresenter given to EBrandDetailActivity. The write goes through the
 * fragment base injector.
 */
package com.talravel.aidata.mvp.aidata.brand.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.brand.presenter.EBrandDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EBrandDetailFragment_MembersInjector implements MembersInjector<EBrandDetailFragment> {
  private final Provider<EBrandDetailPresenter> mPresenterProvider;

  public EBrandDetailFragment_MembersInjector(
      Provider<EBrandDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EBrandDetailFragment> create(
      Provider<EBrandDetailPresenter> mPresenterProvider) {
    return new EBrandDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EBrandDetailFragment instance) {
    // The presenter is fetched when injection runs. Its construction and dependencies are left to
    // whatever stands behind the provider.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
