/*
 * Fills in an already created SubscribeTopicFragment. It takes a SubscribeTopicPresent from the
 * stored provider and passes it to BaseInjectFragment_MembersInjector.injectMPresenter together
 * with the fragment.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.monitor.presenter.SubscribeTopicPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeTopicFragment_MembersInjector implements MembersInjector<SubscribeTopicFragment> {
  private final Provider<SubscribeTopicPresent> mPresenterProvider;

  public SubscribeTopicFragment_MembersInjector(
      Provider<SubscribeTopicPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubscribeTopicFragment> create(
      Provider<SubscribeTopicPresent> mPresenterProvider) {
    return new SubscribeTopicFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubscribeTopicFragment instance) {
    // A presenter is requested on every injectMembers call, so injecting the same fragment twice
    // asks the provider twice.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
