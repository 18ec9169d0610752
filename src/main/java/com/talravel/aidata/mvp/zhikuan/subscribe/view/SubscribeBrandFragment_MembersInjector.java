/*
 * Fills in SubscribeBrandFragment's presenter for Dagger. Construction or create only stores a
 * SubscribeBrandPresent provider, and each injectMembers call resolves it and has the
 * BaseZkInjectFragment injector assign the result.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.subscribe.presenter.SubscribeBrandPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeBrandFragment_MembersInjector implements MembersInjector<SubscribeBrandFragment> {
  private final Provider<SubscribeBrandPresent> mPresenterProvider;

  public SubscribeBrandFragment_MembersInjector(Provider<SubscribeBrandPresent> mPresenterProvider
      ) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubscribeBrandFragment> create(
      Provider<SubscribeBrandPresent> mPresenterProvider) {
    return new SubscribeBrandFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubscribeBrandFragment instance) {
    // The presenter is obtained only at this point, so the fragment's presenter field is set by
    // this call and by no earlier step in this class.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
