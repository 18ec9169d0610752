/*
 * Gives a BrandPackFragment its presenter by drawing a BrandPackPresenter from the stored Provider
 * on each injectMembers call and handing both to the base fragment injector's injectMPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findbrand.present.BrandPackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandPackFragment_MembersInjector implements MembersInjector<BrandPackFragment> {
  private final Provider<BrandPackPresenter> mPresenterProvider;

  public BrandPackFragment_MembersInjector(Provider<BrandPackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandPackFragment> create(
      Provider<BrandPackPresenter> mPresenterProvider) {
    return new BrandPackFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandPackFragment instance) {
    // get() runs on every call, so injecting twice asks the provider twice, and whether both
    // fragments share one presenter depends on that provider.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
