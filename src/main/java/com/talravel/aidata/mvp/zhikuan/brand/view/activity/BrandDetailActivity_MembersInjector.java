/*
 * Fills in the presenter of a BrandDetailActivity. The provider given at construction is kept, and
 * each injectMembers call takes one presenter from it and passes that presenter with the activity
 * to the base activity injector.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.brand.present.BrandDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandDetailActivity_MembersInjector implements MembersInjector<BrandDetailActivity> {
  /**
   * Read once per injectMembers call, not when the injector is built.
   */
  private final Provider<BrandDetailPresent> mPresenterProvider;

  public BrandDetailActivity_MembersInjector(Provider<BrandDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandDetailActivity> create(
      Provider<BrandDetailPresent> mPresenterProvider) {
    return new BrandDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandDetailActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
