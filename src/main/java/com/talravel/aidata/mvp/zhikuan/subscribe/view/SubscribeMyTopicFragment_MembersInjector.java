/*
 * Gives SubscribeMyTopicFragment its SubscribeMyTopicPresent through Dagger. create or the
 * constructor only keeps the provider, and injectMembers calls get() on it and lets the
 * BaseZkInjectFragment injector store the result on the fragment.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.subscribe.presenter.SubscribeMyTopicPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeMyTopicFragment_MembersInjector implements MembersInjector<SubscribeMyTopicFragment> {
  /**
   * One injector instance can inject many fragments, because the provider is asked for a value on
   * each injectMembers call.
   */
  private final Provider<SubscribeMyTopicPresent> mPresenterProvider;

  public SubscribeMyTopicFragment_MembersInjector(
      Provider<SubscribeMyTopicPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubscribeMyTopicFragment> create(
      Provider<SubscribeMyTopicPresent> mPresenterProvider) {
    return new SubscribeMyTopicFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubscribeMyTopicFragment instance) {
    // The presenter is set here and nowhere else in this class, so the fragment must pass through
    // this call before its presenter is used.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
