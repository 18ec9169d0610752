/*
 * Injects a HotBrandDetailFragment with a HotBrandDetailPresent taken from the held Provider, and
 * routes the hand-off through the base fragment injector's injectMPresenter rather than setting
 * anything itself.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findbrand.present.HotBrandDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotBrandDetailFragment_MembersInjector implements MembersInjector<HotBrandDetailFragment> {
  private final Provider<HotBrandDetailPresent> mPresenterProvider;

  public HotBrandDetailFragment_MembersInjector(Provider<HotBrandDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Builds a new injector on each call and does not read the provider, so no presenter exists yet
   * when this returns.
   */
  public static MembersInjector<HotBrandDetailFragment> create(
      Provider<HotBrandDetailPresent> mPresenterProvider) {
    return new HotBrandDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HotBrandDetailFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
