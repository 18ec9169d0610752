/*
 * Sets the presenter on an existing BrandDetailFragment. The provider stored at construction is
 * asked for one presenter on each injectMembers call, and that value goes on to a shared static
 * setter.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.brand.present.BrandDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a BrandDetailFragment's presenter through BaseInjectFragment_MembersInjector, the setter
 * every injector here shares.
 */
public final class BrandDetailFragment_MembersInjector implements MembersInjector<BrandDetailFragment> {
  private final Provider<BrandDetailPresent> mPresenterProvider;

  public BrandDetailFragment_MembersInjector(Provider<BrandDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandDetailFragment> create(
      Provider<BrandDetailPresent> mPresenterProvider) {
    return new BrandDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandDetailFragment instance) {
    // Works only on a fragment that already exists. The instance and the presenter reach the
    // setter unchecked, so any null handling rests with that setter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
