/*
 * Gives a DesignDetailFragment its presenter through Dagger's MembersInjector contract. Each
 * injectMembers call takes one DesignDetailPresent from the held provider and passes it, with the
 * fragment, to the base fragment's injector helper.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.design.present.DesignDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DesignDetailFragment_MembersInjector
    implements MembersInjector<DesignDetailFragment> {
  private final Provider<DesignDetailPresent> mPresenterProvider;

  public DesignDetailFragment_MembersInjector(Provider<DesignDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DesignDetailFragment> create(Provider<DesignDetailPresent> mPresenterProvider) {
    return new DesignDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DesignDetailFragment instance) {
    // The presenter is fetched when injection runs, not when the injector is built, so the
    // provider's binding decides whether instances are shared.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
