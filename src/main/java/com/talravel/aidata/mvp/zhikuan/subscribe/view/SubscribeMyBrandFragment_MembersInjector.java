/*
 * Injects SubscribeMyBrandFragment with a SubscribeMyBrandPresent. The provider passed to the
 * constructor or to create is stored unresolved, and injectMembers resolves it once per call
 * before delegating the assignment to the BaseZkInjectFragment injector.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.subscribe.presenter.SubscribeMyBrandPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeMyBrandFragment_MembersInjector implements MembersInjector<SubscribeMyBrandFragment> {
  /**
   * Resolved lazily inside injectMembers rather than here, so building the injector does not
   * create a presenter.
   */
  private final Provider<SubscribeMyBrandPresent> mPresenterProvider;

  public SubscribeMyBrandFragment_MembersInjector(
      Provider<SubscribeMyBrandPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubscribeMyBrandFragment> create(
      Provider<SubscribeMyBrandPresent> mPresenterProvider) {
    return new SubscribeMyBrandFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubscribeMyBrandFragment instance) {
    // The field write happens in the base injector because the presenter field it sets is reached
    // through that class.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
