/*
 * Supplies a SubscribeTopicOverviewFragment with a SubscribeMyTopicPresent from the mine presenter
 * package; the static create and the public constructor are equivalent entry points, and
 * injectMembers resolves the stored provider and forwards the presenter to the base fragment
 * injector.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.mine.presenter.SubscribeMyTopicPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeTopicOverviewFragment_MembersInjector implements MembersInjector<SubscribeTopicOverviewFragment> {
  private final Provider<SubscribeMyTopicPresent> mPresenterProvider;

  public SubscribeTopicOverviewFragment_MembersInjector(
      Provider<SubscribeMyTopicPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubscribeTopicOverviewFragment> create(
      Provider<SubscribeMyTopicPresent> mPresenterProvider) {
    return new SubscribeTopicOverviewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubscribeTopicOverviewFragment instance) {
    // The provider is resolved at injection time, so a scoped binding hands back its shared
    // instance here.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
