/*
 * Supplies a SubscribeBrandFragment with a SubscribeMyBrandPresent taken from the mine presenter
 * package; injectMembers reads the stored provider and hands the result to the base fragment
 * injector.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.mine.presenter.SubscribeMyBrandPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeBrandFragment_MembersInjector implements MembersInjector<SubscribeBrandFragment> {
  private final Provider<SubscribeMyBrandPresent> mPresenterProvider;

  public SubscribeBrandFragment_MembersInjector(
      Provider<SubscribeMyBrandPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubscribeBrandFragment> create(
      Provider<SubscribeMyBrandPresent> mPresenterProvider) {
    return new SubscribeBrandFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubscribeBrandFragment instance) {
    // Each call reads the provider again, so injecting the same fragment twice may replace its
    // presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
