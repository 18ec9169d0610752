/*
 * Gives a BrandMainDetailFragment its BrandMainDetailPresent. The static create method and the
 * constructor both just store the provider. Injection later pulls a presenter from it and routes
 * it through the BaseZk setter rather than the BaseInject one.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.brand.present.BrandMainDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandMainDetailFragment_MembersInjector implements MembersInjector<BrandMainDetailFragment> {
  private final Provider<BrandMainDetailPresent> mPresenterProvider;

  public BrandMainDetailFragment_MembersInjector(Provider<BrandMainDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandMainDetailFragment> create(
      Provider<BrandMainDetailPresent> mPresenterProvider) {
    return new BrandMainDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandMainDetailFragment instance) {
    // Each call does one provider lookup, so injecting twice fetches twice.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
