/*
 * Supplies TopicDetailFragment's TopicDetailPresent through Dagger's MembersInjector interface.
 * The provider given at construction is kept as is and resolved once for every injectMembers call.
 */
package com.talravel.aidata.mvp.zhikuan.topic.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.topic.present.TopicDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects TopicDetailFragment. The presenter field is declared in BaseInjectFragment, so the
 * assignment is delegated to its injector.
 */
public final class TopicDetailFragment_MembersInjector implements MembersInjector<TopicDetailFragment> {
  /**
   * No value is requested here; that waits until a fragment is actually injected.
   */
  private final Provider<TopicDetailPresent> mPresenterProvider;

  public TopicDetailFragment_MembersInjector(Provider<TopicDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Equivalent to the constructor; Dagger wiring can obtain the injector through this static
   * method.
   */
  public static MembersInjector<TopicDetailFragment> create(
      Provider<TopicDetailPresent> mPresenterProvider) {
    return new TopicDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopicDetailFragment instance) {
    // The presenter exists on the fragment only after this call, since the provider is not queried
    // anywhere else in this class.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
