/*
 * Hands a BrandMainTotalFragment its BrandMainTotalPresenter. The provider passed to create or the
 * constructor is kept unchanged, and each injectMembers call gets a presenter from it and forwards
 * both to the base fragment injector.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.brand.present.BrandMainTotalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandMainTotalFragment_MembersInjector implements MembersInjector<BrandMainTotalFragment> {
  /**
   * Final and set once, and the injector keeps no other state, so one instance can serve every
   * fragment it injects.
   */
  private final Provider<BrandMainTotalPresenter> mPresenterProvider;

  public BrandMainTotalFragment_MembersInjector(
      Provider<BrandMainTotalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandMainTotalFragment> create(
      Provider<BrandMainTotalPresenter> mPresenterProvider) {
    return new BrandMainTotalFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandMainTotalFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
